/*
 * A single evaluation entry: who wrote it, the score and text, any reply, attached image paths and
 * the related goods. Several values that look numeric in the sample, such as order_id and score,
 * are held as Strings.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactoryEvaluateEntity {


    /**
     * id : 1
     * nickname : 测试四
     * headimg : /uploads/users/20190115/1550234056.jpg
     * order_id : 1
     * score : 5
     * content : 修车东西就别的过来捣乱
     * good_id : 8
     * reply_content : 哈哈哈
     * created_at : 2019-01-28 16:29:26
     * images : ["/uploads/evaluate/20190123/1548212348.jpg","/uploads/evaluate/20190123/1548212348.jpg","/uploads/evaluate/20190123/1548212348.jpg"]
     * attr : ["黑色","XL"]
     * good : {"id":8,"name":"日上电子皮炉","img":[{"img_name":"https://picsum.photos/600/400?image=920","img_id":8},{"img_name":"https://picsum.photos/600/400?image=250","img_id":8},{"img_name":"https://picsum.photos/600/400?image=100","img_id":8},{"img_name":"https://picsum.photos/600/400?image=600","img_id":8},{"img_name":"https://picsum.photos/600/400?image=800","img_id":8}]}
     */

    public String headimg;
    /**
     * Kept alongside headimg as a separate field, so a view may need to check both for an avatar.
     */
    public String avatarUrl;
    public String nickname;
    public String order_id;
    public String score;
    public String content;
    public String good_id;
    public String reply_content;
    public String created_at;
    public String attr;
    public String attrs;
    /**
     * In the sample these are server-relative paths starting with /uploads, so they must be
     * combined with a host before loading.
     */
    public List<String> images;
    /**
     * Reuses FactorieOrderGoodsBean for the evaluated goods, matching the good object in the
     * sample.
     */
    public FactorieOrderGoodsBean good;

    /**
     * Java field names are case-sensitive, so nickName and nickname are two distinct fields,
     * filled from two different keys.
     */
    public String nickName;
}
