/*
 * Holds one saved roster as a greenDAO entity: a generated id, a title, a time text and the
 * ordered entries. The entries list is not a column of its own. DataConverter turns it into one
 * JSON array string on write and back into a list on read, so the order the user typed is kept.
 * The DAO builds rows through the four-argument constructor.
 */
package com.pelletro.limitroll.Enity;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 名册：标题、时间和按顺序保存的条目
 */
@Entity
public class NamedData {
    /**
     * A null id on insert lets SQLite assign the next value, and the DAO then writes the new row
     * id back into this field.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String time;
    @Convert(converter = DataConverter.class, columnType = String.class)
    private List<String> data01;

    public NamedData(Long id, String title, String time, List<String> data01) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.data01 = data01;
    }

    public NamedData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getData01() {
        return data01;
    }

    public void setData01(List<String> data01) {
        this.data01 = data01;
    }

    /**
     * 条目列表存成一列 JSON 数组文本
     */
    public static class DataConverter implements PropertyConverter<List<String>, String> {
        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            // Malformed text gives whatever was parsed before the JSONException, usually an empty
            // list, instead of an exception. For example, ["Ann","Bob"] gives [Ann, Bob].
            List<String> list = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(databaseValue);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return list;
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            return new JSONArray(entityProperty).toString();
        }
    }
}
