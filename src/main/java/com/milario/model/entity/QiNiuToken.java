/*
 * Holds a list of QToken entries, each with access key, key, token and unload token strings.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class QiNiuToken implements Serializable {

    public List<QToken> tokens;

    public static class QToken implements Serializable {
        public String accessKey;
        public String key;
        public String token;

        public String unload_token;
    }
}
