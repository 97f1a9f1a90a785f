/*
 * Holds paired R and T settings for an e-signing service (base URL, app id, license, template ids
 * and key values) and static getters that the rest of the app calls. Every getter returns the R
 * value. Only the URL can be redirected at run time, through a system property.
 */
package com.milario.component.ui.mine.tools;

public class ESignUtils {

    /**
     * 测试环境地址"https://smlopenapi.esign.cn"
     * 对外环境地址"https://openapi.esign.cn"
     */
   public static final String  ESignUrlR = "https://openapi.esign.cn";
    public static final String ESignUrlT = "https://smlopenapi.esign.cn";


    /**
     * 应用唯一标识
     */

   public static final String appidR = "ESIGN_APP_ID_RELEASE";
    public static final String appidT = "ESIGN_APP_ID_TEST";


    /**
     * 公钥
     */
   public static final String licenseR = "MIIBIjANBgkqhkiG9w0FMNKINVJOYK6PUAFBTtSLNRZZuSNilyP3v8adKMGtLlQ/ijoyGlcoF6l2VnrYrIHNCM6LrBXUzk2np8kf1ifuhHOVcIK1GW0qWgIe7b9LpPq5PbNIp4PNgkuS7dAHkEdXkNu72MGpbNeCmrQsxdfzXTjZbubWEwpKKQn1RDU4PodvcmHzD2ttWTCKUuARz20lUIKmRoZol1Bq3AyYA6hIM6796Z0MhFvwhsV1VtjuUQE36l7vYjX3z5ib9HKFAhku9eMmIpoxAYh5TSj72N3CM9t6S9BObrEtsmpiSA+LOGXjPCQiXQ+DofFuHthvs1i7oL5mTmKgesN6eeMfTgIXMVbrNRmyDYq3IPIEmwGdZzRfATFWGEDZ";
    public static final String licenseT = "MIIBIjANBgkqhkiG9w0MAJJSFJQWVV4ESIEGXtJHCHYUp6RmERDrv1hpaAJrjRCzDp3Mo6TmJ5WLcy3ec5tmotPdYdO1dcl9cpxiwW3uO9+8pCY75Sm9f44jmWQRCpAp9mhUWSzs2EvJCQrt/9Xg17e8G+Qq4SlIqnOT9CH2pXYpUMH/WIgsAgWrexcCMd15HppeW6nmDl9LJzvtw/4N9ULHbr8Bp4Yzx8M+suIlAvrOXQo1gJXgNKqhlVD4O7M4G85dEQS2m/g7WQgj99QTNQ8DHZTrMbcIg9XF9fVnKNEBsvgiApy2IT9wFb0B6mmBdSFGLdLtcogJO+yIn2sGQcTn1FHNftTLj6/LKw+CibbWahWw7fJTWiMM3HR0MS0plzCKLORZ";


    /**
     * The R URL, unless the system property milario.esign points e-signing elsewhere (at the
     * stand-in in tests). The other getters return their R constants, so the T constants are
     * read by none of them.
     */
    public static String eSignUrl() {
        // The property is read on every call, so setting or clearing it takes effect on the next
        // call without a restart; when it is absent the R URL comes back.
        return System.getProperty("milario.esign", ESignUrlR);
    }

    /**
     * Returns the R app id; eSignUrl may point elsewhere while this value stays fixed.
     */
    public static String appid() {
        return appidR;
    }

    /**
     * 模版
     */
   public static final String templateIdR = "2281aaa63c7e4b48a6bbf4006b5153fd";
    public static final String templateIdT = "03a47a2c07164b75bb3f96b4b1e33813";


    /**
     * Returns licenseR unchanged, as the raw string rather than a parsed key.
     */
    public static String license() {
        return licenseR;
    }


    /**
     * templateIdCoo and templateIdFactory return different R ids, so callers pick the template by
     * which getter they call.
     */
    public static String templateIdCoo() {
        return templateIdR;
    }

    /**
     * templateFactoryId
     */
   public static final String templateFactoryIdR = "76c6808f87af4c67a4a58cb0a2657121";
    public static final String templateFactoryIdT = "30e16a2540d640f7be31ef179a9ee8aa";



    public static String templateIdFactory() {
        return templateFactoryIdR;
    }



    /**
     * emptyKey
     */
   public static final String emptyKeyR ="73aa3d52f04e445fb99168069d752727";
    public static final String emptyKeyT = "a52178164dda4f6eb862d765a11b0413";


    /**
     * emptyValue
     */
   public static final String emptyValueR ="e922cd3d8e3b4754b693b331c07254e9";
    public static final String emptyValueT = "f8bd3c6d4a294f50856acb5de7f46777";




    /**
     * emptyImageKey and emptyImageValue each read their own R constant, so changing one leaves the
     * other untouched.
     */
    public static String emptyImageKey() {
        return emptyKeyR;
    }


    public static String emptyImageValue() {
        return emptyValueR;
    }





    /**
     * emptyFactoryKey
     */

   public static final String emptyFactoryKeyR = "5b4213c8bd2b4444b4f2243d15cbd2b9";
    public static final String emptyFactoryKeyT = "c8b511fedd054556a7e60c7ed030d1af";




    /**
     * Returns emptyFactoryKeyR; no getter here pairs it with a factory value the way
     * emptyImageValue pairs with emptyImageKey.
     */
    public static String emptyFactoryImageKey() {
        return emptyFactoryKeyR;
    }
}
