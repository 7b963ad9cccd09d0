/*
 * Stores one string per row through ORMLite; that string is also the row's key, so saving an equal
 * string again targets the same row.
 */
package com.soltaro.a.watercreditplatform.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class SearchRecordBean implements Serializable {
    @DatabaseField(id = true)
    private String strRecord;

    public String getStrRecord() {
        return strRecord;
    }

    public void setStrRecord(String strRecord) {
        this.strRecord = strRecord;
    }
}
