/*
 * Reports the size of a file or directory tree as readable text, and deletes directory contents
 * recursively. getSize uses dirSize for a directory, which recursively sums fileSize over every
 * file, and fileSize for a single path. If sizing fails, the error is logged and the result is
 * "0B".
 */
package com.sylavia.cq.tools;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtils {
	/**
	 * @Description: 获取文件长度大小 @param file @return @throws
	 *               IOException long @throws
	 */
	@SuppressWarnings("resource")
	private static long fileSize(File file) throws IOException {
		long size = 0L;
		if (file.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				// The stream's available() count is used as the file's byte length.
				size = fis.available();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fis != null) {
					fis.close();
				}
			}
		} else {
			// A missing path is created as an empty file and counts as 0 bytes.
			file.createNewFile();
			Log.e("获取文件大小", "文件不存在!");
		}
		return size;
	}

	/**
	 * @Description: 格式化单位 @param size @return String @throws
	 */
	private static String formatSize(long size) {
		// The pattern always prints two decimals. For example, 512 gives "512.00B" and 1536 gives
		// 1536/1024 = 1.5, shown as "1.50KB".
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (size == 0) {
			fileSizeString = "0B";
		} else if (size < 1024) {
			fileSizeString = df.format((double) size) + "B";
		} else if (size < 1048576) {
			fileSizeString = df.format((double) size / 1024) + "KB";
		} else if (size < 1073741824) {
			fileSizeString = df.format((double) size / 1048576) + "MB";
		} else {
			fileSizeString = df.format((double) size / 1073741824) + "GB";
		}
		return fileSizeString;
	}

	/**
	 * @Description: 获取文件指定文件的大小
	 */
	public static String getSize(String path) {
		File file = new File(path);
		long size = 0;
		try {
			if (file.isDirectory()) {
				size = dirSize(file);
			} else {
				size = fileSize(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("获取文件大小", "获取失败!");
		}
		return formatSize(size);
	}

	/** 删除path下的所有文件 */
	public static void deleteFile(String path, boolean deleteSelf) throws IOException {
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			if (file.isDirectory()) {
				File[] files = file.listFiles();
				for (int i = 0, len = files.length; i < len; i++) {
					deleteFile(files[i].getAbsolutePath(), true);
				}
			}
			// Children are deleted first, so this directory is empty when its own turn comes. With
			// deleteSelf false, the top path stays and only its contents go, because nested
			// entries are always passed true.
			if (deleteSelf) {
				if (!file.isDirectory()) {
					file.delete();
				} else {
					// A directory is removed only if nothing inside it is left, for instance after
					// one of its children failed to delete.
					if (file.listFiles().length == 0) {
						file.delete();
					}
				}
			}
		}
	}

	/**
	 * @Description: 获取文件夹大小
	 */
	private static long dirSize(File dir) throws IOException {
		long dirSize = 0;
		File[] files = dir.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				dirSize += dirSize(files[i]);
			} else {
				dirSize += fileSize(files[i]);
			}
		}
		return dirSize;
	}

}
