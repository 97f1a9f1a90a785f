/*
 * Collects the identifiers and links of a signing flow: account, seal, flow and file ids, two
 * token fields with expiry and refresh values, and upload, download and short URLs. The nested
 * static classes describe the pieces of a flow request. FlowInfo holds the flow settings, and a
 * Signer pairs an account with its SignField list. Each SignField is placed on a page by a
 * PosBean, while Docs, Attachments and Copiers refer to files or accounts by id. None of the outer
 * fields refers to the nested types.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class ESignTemp {

        public String accountId;
        public String sealId;
        public String flowId;
        /**
         * esign_token and token are separate fields, and each is set on its own.
         */
        public String esign_token;
        /**
         * expiresIn is text, so it must be parsed before it is used as a duration.
         */
        public String expiresIn;
        public String refreshToken;
        public String fileId;
        public String shortUrl;
        public String url;
        public String uploadUrl;
        public String downloadUrl;
        public String token;


        public static class FlowInfo {
            public String businessScene;
            public boolean autoArchive;
            public boolean autoInitiate;
        }

        /**
         * platformSign is a plain boolean that defaults to false when unset.
         */
        public static class Signer {
            public SignerAccount signerAccount;
            public List<SignField> signfields;
            public boolean platformSign;

        }

        public static class SignerAccount {
            public String signerAccountId;
        }

        public static class Copiers {
            public  String copierAccountId;
            /**
             * copierIdentityAccountType is an int code, not text.
             */
            public  int copierIdentityAccountType;

        }

        public static class SignField {
            public int signType;
            public String sealId;
            public String fileId;
            /**
             * The sign field's position comes from posBean, and width is a float beside it.
             */
            public PosBean posBean;
            public boolean autoExecute;
            public float width;
            public String sealType;

        }

        /**
         * The coordinates are floats, but posPage is a string.
         */
        public static class PosBean {
            public float posY;
            public float posX;
            public String posPage;
        }

        public static class Docs {
            public String fileId;
        }

        public static class Attachments {
            public String fileId;
            public String attachmentName;
        }


}
