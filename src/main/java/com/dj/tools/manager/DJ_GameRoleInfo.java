/*
 * Role values passed to setRoleData; the four strings are kept as given, with the level as text
 * such as "10". typeId is static, so it is shared by every instance, and toString prints whatever
 * value was last set on the class.
 */
package com.dj.tools.manager;

/**
 * The game's role, reported after role events; typeId says which event.
 */
public class DJ_GameRoleInfo {
	public static int typeId;
	private final String zoneId;
	private final String roleId;
	private final String roleLevel;
	private final String partyId;

	public DJ_GameRoleInfo(String zoneId, String roleId, String roleLevel, String partyId) {
		this.zoneId = zoneId;
		this.roleId = roleId;
		this.roleLevel = roleLevel;
		this.partyId = partyId;
	}

	public String getZoneId() {
		return zoneId;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public String getPartyId() {
		return partyId;
	}

	@Override
	public String toString() {
		return "DJ_GameRoleInfo{typeId=" + typeId + ", zoneId=" + zoneId + ", roleId=" + roleId
				+ ", roleLevel=" + roleLevel + ", partyId=" + partyId + "}";
	}
}
