/*
 * Ranking data: the current user's MeEntity with rank and balance strings, and a LeaderBoard list
 * whose entries carry rank, contribution, and user or organization fields.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class RateEntity implements Serializable {

    public MeEntity me;
    public List<LeaderBoard> leaderBoard;

    public static class MeEntity implements Serializable {
        public String avatar;
        public String nickname;
        public int uid;
        public int rank;
        /**
         * Positional list whose entries follow the order in the adjacent comment, so reordering
         * the values changes their meaning for readers.
         */
        public List<String> balance;//	即将到账，现金余额，爱益值到账，爱益值
    }

    public static class LeaderBoard implements Serializable {

        public String balance;
        public String contribute;
        public int rank;		//列表序列
        public String orgName;   //组织名称
        public int uid;
        public String avatar;
        public String nickname;

        public String avgContribute;
        public String memberCnt;
        public int orgId;
    }
}
