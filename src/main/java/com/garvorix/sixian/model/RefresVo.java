package com.garvorix.sixian.model;

/** Posted on the EventBus to make the tabs reload their lists. */
public class RefresVo {
}
