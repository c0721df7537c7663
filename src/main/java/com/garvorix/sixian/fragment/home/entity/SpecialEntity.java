package com.garvorix.sixian.fragment.home.entity;

/** A feed's special header, handed to DymicPageRvAdapter.setIsShow; the adapter only keeps it. */
public class SpecialEntity {
}
