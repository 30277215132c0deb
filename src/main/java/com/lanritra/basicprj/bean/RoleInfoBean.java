/*
 * Describes the game's current role for csdkUpRoleMsg: server, identity, level, VIP, balance,
 * gender, power, guild and profession. Only role_type and role_level are ints, so those default to
 * 0 when unset; every other field is a string that defaults to null.
 */
package com.lanritra.basicprj.bean;

/**
 * 角色信息，role_type为1表示新创建的角色
 */
public class RoleInfoBean {

    /**
     * The tests expect any other value, such as 2, to report the role as not new.
     */
    private int role_type;
    /**
     * A string, not a number; the tests pass a thirteen-digit millisecond value and expect only
     * its first ten digits to reach the SDK, and a missing value to be replaced by a time saved on
     * first use.
     */
    private String roleCreateTime;
    private String server_id;
    private String server_name;
    private String role_id;
    private String role_name;
    private int role_level;
    /**
     * Per the tests, an empty or null value falls back to a vipLevel key inside otherJsonData, and
     * then to "1".
     */
    private String vipLevel;
    /**
     * Expected to hold a JSON object; text that is not JSON is tolerated in the tests and just
     * yields no VIP level.
     */
    private String otherJsonData;
    /**
     * The tests expect an unset balance to reach the SDK as "1" and an unset gender as "无".
     */
    private String role_balence;
    private String role_sex;
    private String rolePower;
    private String partyId;
    private String partyName;
    private String partyRoleId;
    private String partyRoleName;
    private String professionId;
    private String profession;

    public int getRole_type() { return role_type; }

    public void setRole_type(int role_type) { this.role_type = role_type; }

    public String getRoleCreateTime() { return roleCreateTime; }

    public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }

    public String getServer_id() { return server_id; }

    public void setServer_id(String server_id) { this.server_id = server_id; }

    public String getServer_name() { return server_name; }

    public void setServer_name(String server_name) { this.server_name = server_name; }

    public String getRole_id() { return role_id; }

    public void setRole_id(String role_id) { this.role_id = role_id; }

    public String getRole_name() { return role_name; }

    public void setRole_name(String role_name) { this.role_name = role_name; }

    public int getRole_level() { return role_level; }

    public void setRole_level(int role_level) { this.role_level = role_level; }

    public String getVipLevel() { return vipLevel; }

    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }

    public String getOtherJsonData() { return otherJsonData; }

    public void setOtherJsonData(String otherJsonData) { this.otherJsonData = otherJsonData; }

    public String getRole_balence() { return role_balence; }

    public void setRole_balence(String role_balence) { this.role_balence = role_balence; }

    public String getRole_sex() { return role_sex; }

    public void setRole_sex(String role_sex) { this.role_sex = role_sex; }

    public String getRolePower() { return rolePower; }

    public void setRolePower(String rolePower) { this.rolePower = rolePower; }

    public String getPartyId() { return partyId; }

    public void setPartyId(String partyId) { this.partyId = partyId; }

    public String getPartyName() { return partyName; }

    public void setPartyName(String partyName) { this.partyName = partyName; }

    public String getPartyRoleId() { return partyRoleId; }

    public void setPartyRoleId(String partyRoleId) { this.partyRoleId = partyRoleId; }

    public String getPartyRoleName() { return partyRoleName; }

    public void setPartyRoleName(String partyRoleName) { this.partyRoleName = partyRoleName; }

    public String getProfessionId() { return professionId; }

    public void setProfessionId(String professionId) { this.professionId = professionId; }

    public String getProfession() { return profession; }

    public void setProfession(String profession) { this.profession = profession; }
}
