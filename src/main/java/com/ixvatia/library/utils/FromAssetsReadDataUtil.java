/*
 * Reads a text file from the app's assets as UTF-8, line by line, into one string.
 */
package com.ixvatia.library.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FromAssetsReadDataUtil {

    /**
     * The whole asset file as text, or "" when it can't be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        // try-with-resources closes the reader and the asset stream whether reading succeeds or
        // fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops each line ending, so every line gets '\n' back: "\r\n" endings
                // come out as "\n" and the text ends with '\n' when the file has any lines.
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return builder.toString();
    }
}
