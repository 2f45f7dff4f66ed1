package com.obsalio.data

import i8.a_2
import i8.c_2

data class NMCouponDetail(
    @a_2
    @c_2("cid")
    val couponId: String? = null,
    @a_2
    @c_2("name")
    val name: String? = null,
    @a_2
    @c_2("code")
    val code: String? = null,
    @a_2
    @c_2("ad")
    val assignDate: Long? = null,
    @a_2
    @c_2("ed")
    val expireDate: Long? = null
)
