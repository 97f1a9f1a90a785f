// Stand-in for the e-Sign (contract signing) SDK: there is no signing service here, so init does nothing.
package com.esign.esignsdk;

public class EsignSdk {
    private static final EsignSdk INSTANCE = new EsignSdk();

    public static EsignSdk getInstance() {
        return INSTANCE;
    }

    public void init(String appId, String license) {
    }
}
