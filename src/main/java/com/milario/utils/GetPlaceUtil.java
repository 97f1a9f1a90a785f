/*
 * Joins the lines of an asset file into one string, read as UTF-8.
 */
package com.milario.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file of the app's assets (the place list city.json) as text.
 */
public class GetPlaceUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            // Line breaks are dropped, which leaves the JSON content itself unchanged.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // A missing or unreadable file prints the trace and returns whatever was read,
            // possibly "".
            e.printStackTrace();
        }
        return sb.toString();
    }
}
