/*
 * Extends Principal with a member count, a list of member principals and a list of child groups,
 * so groups can nest through subGroups.
 */
package com.talvario.ipragaz.data.network.entities.user;

import java.util.List;

/**
 * User group of a user
 *
 */
public class UserGroup extends Principal {

    /**
     * A boxed Integer that may be null and is never computed from members, so it can differ from
     * members.size().
     */
    private Integer membersCount;

    private List<Principal> members;

    private List<UserGroup> subGroups;

    public void setMembersCount(final Integer membersCount) {
        this.membersCount = membersCount;
    }

    public Integer getMembersCount() {
        return membersCount;
    }

    public void setMembers(final List<Principal> members) {
        this.members = members;
    }

    public List<Principal> getMembers() {
        return members;
    }

    public void setSubGroups(final List<UserGroup> subGroups) {
        this.subGroups = subGroups;
    }

    public List<UserGroup> getSubGroups() {
        return subGroups;
    }
}
