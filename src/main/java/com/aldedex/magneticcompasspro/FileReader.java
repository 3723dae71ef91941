/*
 * Reads a whole file from the app's private storage into one string. Any failure, including a
 * missing file, yields an empty string instead of an exception.
 */
package com.aldedex.magneticcompasspro;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class FileReader {
    
    public static String FileReader(Context ctx, String FILENAME) {
        String contents;
        try {
            FileInputStream fis = ctx.openFileInput(FILENAME);
            if (fis != null) {
                InputStreamReader isr = new InputStreamReader(fis);
                BufferedReader buffered_reader = new BufferedReader(isr);
                contents = "";
                try {
                    String read = buffered_reader.readLine();
                    while (read != null) {
                        // Line terminators are dropped, so a file holding "a", a newline and "b"
                        // comes back as "ab".
                        contents += read;
                        read = buffered_reader.readLine();
                    }
                } finally {
                    // Closing the reader also closes the underlying stream; fis is closed again
                    // afterwards.
                    isr.close();
                    fis.close();
                }
            } else {
                contents = "";
            }
        }
        catch (Exception e) {
            // A missing file throws at openFileInput, so "no file" and "empty file" both give "".
            contents = "";
            e.printStackTrace();
        }
        return contents;
    }
    
}
