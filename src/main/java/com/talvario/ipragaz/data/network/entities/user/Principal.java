package com.talvario.ipragaz.data.network.entities.user;

import java.io.Serializable;

/**
 * A user or a user group, as member lists hold them.
 */
public class Principal implements Serializable {
}
