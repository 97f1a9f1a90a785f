package com.milario.model.entity;

import java.util.List;

/**
 * The user's past search words and the hot search words.
 */
public class SearchHistoricalEntity {
    private List<String> history;
    private List<String> hot;

    public List<String> getHistory() {
        return history;
    }

    public List<String> getHot() {
        return hot;
    }
}
