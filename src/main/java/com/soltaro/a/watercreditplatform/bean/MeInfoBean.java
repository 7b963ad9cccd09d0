package com.soltaro.a.watercreditplatform.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The profile shown on the personal-info screen (nickname, name, phone, gender, head picture),
 * stored locally with ORMLite. The device keeps one profile: every bean has the same id, so a
 * later save updates the stored row.
 */
@DatabaseTable
public class MeInfoBean {

    /**
     * Changing this value leaves a profile already stored under the old id unreachable, so it
     * would not be found.
     */
    public static final String PROFILE_ID = "me";

    /**
     * Every bean has the same id, so saving any bean replaces the one stored row rather than
     * adding a new one.
     */
    @DatabaseField(id = true)
    private String id = PROFILE_ID;
    @DatabaseField
    private String nickName;
    @DatabaseField
    private String name;
    @DatabaseField
    private String phone;
    @DatabaseField
    private String gender;
    /**
     * Uri text of the head picture
     */
    @DatabaseField
    private String strPicHeader;

    /**
     * ORMLite builds rows through this no-argument constructor, so it has to stay.
     */
    public MeInfoBean() {
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStrPicHeader() {
        return strPicHeader;
    }

    public void setStrPicHeader(String strPicHeader) {
        this.strPicHeader = strPicHeader;
    }
}
