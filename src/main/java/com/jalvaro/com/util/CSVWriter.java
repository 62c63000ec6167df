/*
 * Writes rows of strings held in a CSVValue to a file as comma-separated lines ending in CRLF.
 * Callers must call setPath, which opens the output stream, and setCSVValue before writeFile.
 * writeFile closes the stream, so each instance writes one file.
 */
package com.jalvaro.com.util;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

public class CSVWriter {
    private OutputStream os=null;
    private CSVValue csvValue=null;
    private int endWritePosition=0;
    private static final String commaString=",";
    private static final String lineFiedString="\r\n";
    private String pathName=null;


    public void writeFile()throws IOException{
        List bigList=csvValue.getCsvValueList();
        Iterator bigIter=bigList.iterator();

        // Each inner list is one row: the first item is written bare and each later item is
        // preceded by a comma. So rows [a, b] and [c] give a,b CRLF c CRLF, and an empty row
        // writes only the line break.
        while(bigIter.hasNext()){
            List shortList=(List)bigIter.next();
	        Iterator shortIter=shortList.iterator();
	        if(shortIter.hasNext()){
	            String inputString=(String)shortIter.next();
	            byte[] inputByte=inputString.getBytes();
	            writer(inputByte,inputString.length());
	        }

	        while(shortIter.hasNext()){
	            commaWriter();
	            String inputString=(String)shortIter.next();
	            byte[] inputByte=inputString.getBytes();
	            writer(inputByte,inputString.length());
	        }
	        lineFiedWriter();
        }
        os.close();
    }

    private void writer(byte[] inputByte,int length)throws IOException{
        os.write(inputByte,0,inputByte.length);
    }

    private void commaWriter()throws IOException{
        byte[] bytes=commaString.getBytes();
        os.write(bytes,0,commaString.length());
    }

    private void lineFiedWriter()throws IOException{
        byte[] bytes=lineFiedString.getBytes();
        os.write(bytes,0,lineFiedString.length());
    }

    public void setCSVValue(CSVValue csvValuetemp){
        csvValue=csvValuetemp;
    }

    /**
     * The stream is opened here, not in writeFile, on the given path with .csv appended, so
     * out/list creates or overwrites out/list.csv.
     */
    public void setPath(String filePath)throws IOException,FileNotFoundException{
        pathName=filePath;
        String csvPath=filePath +".csv";
        os= new FileOutputStream(csvPath);
    }
}
