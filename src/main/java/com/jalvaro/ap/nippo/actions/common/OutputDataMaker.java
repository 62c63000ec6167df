/*
 * Builds a CSV file row by row in memory and then compresses it into a ZIP for download. Callers
 * fill each row with setValue, close it with nextLine, and finally call fileOutput; allValue and
 * nowLineValue carry the rows between these calls. fileOutput writes all stored rows as MS932 text
 * under the download folder of the framework home directory. It then calls convert, which packs
 * the CSV into a ZIP of the same base name and deletes the CSV, leaving only the ZIP.
 */
package com.jalvaro.ap.nippo.actions.common;

import com.jalvaro.com.apinterface.FrameworkParam;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

/**
 * CSVデータを作成し、ダウンロード用にZIPへ圧縮するためのクラス
 */
public class OutputDataMaker {

	// ファイル名
	private String fileName;

	/**
	 * Download folder: the framework home directory followed by download/. The constructor fills
	 * it and puts it in front of the file name.
	 */
	private String PATH = "";

	// 抽出する値
	private List allValue = new ArrayList();

	// 1行の値
	private List nowLineValue = new ArrayList();

	// 1行の列のサイズ
	private int columnSize;

	/**
	 * 列のサイズと出力ファイル名(拡張子なし)を指定するコンストラクタ
	 */
	public OutputDataMaker(int columnSize, String fileName) {

		PATH = new StringBuffer(String.valueOf(FrameworkParam.getHomeDir()))
				.append("download/").toString();
		this.columnSize = columnSize;
		// fileName holds the full CSV path, e.g. a name of report becomes the home directory plus
		// download/report.csv. convert later derives the ZIP path and the entry name from it.
		this.fileName = new StringBuffer(String.valueOf(PATH)).append(fileName)
				.append(".csv").toString();
	}

	/**
	 * 列の値をセットします
	 * 
	 * @param value
	 */
	public void setValue(String value) {

		// 1行の値を保持しているリストにセットする
		nowLineValue.add(value);

		// 指定サイズを超えるとエラー
		if (nowLineValue.size() > columnSize) {
			String message = "指定した列の大きさを超えました。";
			// The value is added before the size check, so on overflow the extra value stays in
			// the row when the exception is thrown.
			throw new IndexOutOfBoundsException(message);
		}
	}

	/**
	 * 1行が終わる
	 */
	public void nextLine() {

		// 足りない列を空文字で埋める
		while (nowLineValue.size() < columnSize) {
			// Rows closed by nextLine are padded with empty strings up to columnSize, e.g. 2
			// values with columnSize 5 gain 3 empty columns.
			nowLineValue.add("");
		}

		// 全ての値が入った1行の値をセットする
		allValue.add(nowLineValue);

		// 次の行に移るためにリスト生成
		nowLineValue = new ArrayList();
	}

	/**
	 * データを作成する
	 * 
	 * @throws IOException
	 * @throws FileNotFoundException
	 * @throws ZipException
	 */
	public void fileOutput() throws FileNotFoundException, IOException,
			ZipException {

		// 明示的に1行の値をセットする
		allValue.add(nowLineValue);

		// Fileに出力
		OutputStream os = new FileOutputStream(this.fileName, false);
		// Text is encoded as MS932, the encode constant declared at the end of the class.
		OutputStreamWriter osw = new OutputStreamWriter(os, encode);
		BufferedWriter writer = new BufferedWriter(osw);

		// The last row, added just above, is not padded. If nextLine was the final call before
		// this, that row is an empty list and is written as an empty line.
		Iterator lineIter = allValue.iterator();

		// 全ての行を書き出す
		while (lineIter.hasNext()) {

			List lineValue = (List) lineIter.next();

			Iterator columnIter = lineValue.iterator();

			// 各列をカンマで区切る
			while (columnIter.hasNext()) {

				String column = (String) columnIter.next();
				// カンマ・ダブルクォート・改行を含む列はダブルクォートで囲む(中の"は""にする)
				if (column.indexOf(',') >= 0 || column.indexOf('"') >= 0
						|| column.indexOf('\n') >= 0 || column.indexOf('\r') >= 0) {
					// Quoting follows the usual CSV rule, e.g. a"b becomes "a""b" and a,b becomes
					// "a,b"; other values are written unchanged.
					column = new StringBuffer("\"").append(column.replaceAll("\"", "\"\"")).append('"').toString();
				}
				writer.write(column);
				// Commas go only between columns, so a row has no trailing separator.
				if (columnIter.hasNext()) {
					writer.write(',');
				}
			}

			writer.newLine();
		}

		// Closing the writer flushes and closes the CSV before convert reopens it for reading.
		writer.close();

		// ZIPに変換
		convertZip();
	}

	/**
	 * zipに圧縮する
	 * 
	 * @throws IOException
	 * @throws FileNotFoundException
	 * @throws ZipException
	 */
	private void convertZip() throws FileNotFoundException, IOException,
			ZipException {

		// Flag 1 makes convert delete the CSV once the ZIP is written.
		convert(fileName, 1);
	}

	/**
	 * zipに変換する
	 * 
	 * @param fileName
	 *            ファイルのパス
	 * @param delete_FG
	 *            zipにした後にもとのファイルを削除するかどうか。「1」で削除
	 * @throws IOException
	 * @throws ZipException
	 * @throws FileNotFoundException
	 */
	public void convert(String fileName, final int delete_FG)
			throws FileNotFoundException, ZipException, IOException {

		byte[] buffer = new byte[1024];
		int iread;

		FileInputStream is = new FileInputStream(fileName);
		BufferedInputStream bis = new BufferedInputStream(is);

		// The ZIP path replaces everything from the last dot, e.g. .../download/report.csv gives
		// .../download/report.zip. A path with no dot makes substring throw.
		int prIndex = fileName.lastIndexOf(".");
		String zipPath = new StringBuffer(String.valueOf(fileName.substring(0,
				prIndex))).append(".zip").toString();

		int slIndex = fileName.lastIndexOf("/");
		// The entry name is the part after the last slash, report.csv in the example. With no
		// slash the whole path is used, since -1 + 1 is 0.
		String inZipFileName = fileName.substring(slIndex + 1, fileName.length());

		FileOutputStream fos = new FileOutputStream(zipPath);
		ZipEntry ze = new ZipEntry(inZipFileName);
		ze.setMethod(ZipEntry.DEFLATED);
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		// 読み取り開始
		while ((iread = bis.read(buffer)) != -1) {

			// The whole file is buffered in memory before the single ZIP entry is written.
			out.write(buffer, 0, iread);
		}

		ZipOutputStream zos = new ZipOutputStream(fos);

		// 書き出し
		zos.putNextEntry(ze);
		zos.write(out.toByteArray());
		zos.closeEntry();
		zos.close();
		bis.close();
		is.close();

		// 引数フラグをチェックしてファイル削除
		if (delete_FG == 1) {
			File f = new File(fileName);
			f.delete();
		}
	}

	// 文字コード
	private static final String encode = "MS932";

}
