/*
 * Writes a string to a file under the framework home directory as soon as it is constructed. Any
 * I/O failure is reported as an XwareSystemException carrying the FATAL_ERR message ID.
 */
package com.jalvaro.com.util;

import com.jalvaro.com.apinterface.ErrMessageStaticValue;
import com.jalvaro.com.apinterface.FrameworkParam;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 *
 * ファイルを書き込み
 *
 */
public	class FileWriterAccess{
	
	private String contents;
	private String path;
	private String fileName;
	
	public FileWriterAccess(String thisContents,String thisDirName,String thisFileName)
	throws XwareSystemException{
		contents = thisContents;
		// The home directory, directory name and file name are concatenated with no separator
		// added, so each part must carry its own.
		path = new StringBuffer(FrameworkParam.getHomeDir()).append(thisDirName).toString();
		fileName = thisFileName;
		write();
	}
	
	private void write()throws XwareSystemException{
		try{
			OutputStream os = new FileOutputStream(new StringBuffer(path).append(fileName).toString());
			// getBytes uses the platform default charset, and FileOutputStream replaces any
			// existing content of the file.
			byte[] contentsByte = contents.getBytes();
		    os.write(contentsByte,0,contentsByte.length);
	        os.close();
		}catch(FileNotFoundException fnfe){
			XwareComErr error =new XwareComErr();
			error.setItemNameList("FileNotFound");
			error.setMessageID(ErrMessageStaticValue.FATAL_ERR);
			throw new XwareSystemException(error);
	    }catch(IOException ioe){
			XwareComErr error =new XwareComErr();
			error.setItemNameList("IOエラー");
			error.setMessageID(ErrMessageStaticValue.FATAL_ERR);
			throw new XwareSystemException(error);
	    }
	}
}
