/*
 * Compresses one file into a zip archive beside it and optionally deletes the original.
 */
package com.jalvaro.com.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

public class ZipConvert{
	
	private static final int EOF = -1;
	
	public void setFileName(String fileName,int delete_FG)throws FileNotFoundException,ZipException,IOException{
		//ZIPファイルを作成
		File file = new File(fileName);
		int fileNameSize= fileName.length();
		// The last four characters are dropped before .zip is added, so report.csv becomes
		// report.zip; the name must end in a four-character extension such as .csv.
		String zipName = new StringBuffer(fileName.substring(0,fileNameSize-4)).append(".zip").toString();
		File zipFile  = new File(zipName);
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile));
		try{
			//ターゲットファイルを追加
			addTargetFile(zos ,file);
		}finally{
			zos.close();
		}
		
		// The source is deleted only when delete_FG is 1, after the archive stream has been
		// closed.
		if(delete_FG == 1){
			file.delete();
		}
	}
	
	private void addTargetFile(ZipOutputStream zos,File file)throws FileNotFoundException,ZipException,IOException{
		
		
		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
		// The entry is named with the path as given, so any directory part of fileName is kept
		// inside the archive.
		ZipEntry target = new ZipEntry(file.getPath());
		zos.putNextEntry(target);
		byte[] buf = new byte[1024];
		int count;
		while((count = bis.read(buf,0,1024)) != EOF ){
			zos.write( buf , 0 , count);
		}
		bis.close();
	}
}
