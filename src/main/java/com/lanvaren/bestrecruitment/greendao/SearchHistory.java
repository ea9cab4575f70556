/*
 * One saved search string per row, read and written by SearchHistoryDao.
 */
package com.lanvaren.bestrecruitment.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 搜索历史
 */
@Entity
public class SearchHistory {
    /**
     * Null until inserted; the insert writes the new row id back through setId.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Unique column, so inserting the same text twice breaks the table constraint.
     */
    @Unique
    private String content;

    public SearchHistory() {
    }

    public SearchHistory(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
