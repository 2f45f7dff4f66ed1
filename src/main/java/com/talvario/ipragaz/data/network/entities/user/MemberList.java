/*
 * Wraps a list of Principal entries behind one setter and getter; the list is stored and returned
 * as passed, so a null stays null.
 */
package com.talvario.ipragaz.data.network.entities.user;

import java.io.Serializable;
import java.util.List;

/**
 * Member list
 *
 */
public class MemberList implements Serializable {

    private List<Principal> members;

    public void setMembers(final List<Principal> members) {
        this.members = members;
    }

    public List<Principal> getMembers() {
        return members;
    }
}
