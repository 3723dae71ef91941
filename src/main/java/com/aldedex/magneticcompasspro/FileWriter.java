/*
 * Writes a string to a named app-private file, replacing any earlier contents, and reports success
 * as a boolean.
 */
package com.aldedex.magneticcompasspro;

import android.content.Context;

import java.io.FileOutputStream;

public class FileWriter {
	
	public static boolean FileWriter(final Context ctx,
			final String FILENAME, final String contents) {
		boolean written = false;
		try {
			final FileOutputStream fos = ctx.openFileOutput(FILENAME,
					Context.MODE_PRIVATE);
			try {
				fos.write(contents.getBytes());
			} finally {
				fos.close();
			}
			// Reached only when both the write and the close succeed.
			written = true;
		} catch (Exception e) {
		}
		return written;
	}

}
