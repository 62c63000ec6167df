/*
 * Collects CSV rows for CSVWriter: each list passed to setList becomes one row, in call order.
 */
package com.jalvaro.com.util;

import java.util.ArrayList;
import java.util.List;

public class CSVValue {
    private List csvValueList=new ArrayList();

    public void setList(List csvValue){
        csvValueList.add(csvValue);
    }
    public List getCsvValueList(){
        return csvValueList;
    }
}
