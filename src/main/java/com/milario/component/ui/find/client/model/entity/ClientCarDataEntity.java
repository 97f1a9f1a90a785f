/*
 * Title and content string pair; the no-argument constructor leaves both null, and the
 * two-argument one sets both.
 */
package com.milario.component.ui.find.client.model.entity;

public class ClientCarDataEntity {

    public String title;
    public String content;

    public ClientCarDataEntity() {
    }

    public ClientCarDataEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
