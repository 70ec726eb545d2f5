// Stand-in for Huawei Mobile Services (no registry here serves it): AppGallery Connect's options, read from the
// agconnect-services.json that it is given.
package com.huawei.agconnect;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class AGConnectOptionsBuilder {
    JSONObject options;

    public AGConnectOptionsBuilder setInputStream(InputStream in) throws IOException {
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            options = new JSONObject(scanner.hasNext() ? scanner.next() : "");
        } catch (JSONException e) {
            throw new IOException("agconnect-services.json: " + e.getMessage());
        }
        return this;
    }
}
