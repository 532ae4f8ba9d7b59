/*
 * Subclass of the contact list fragment that adds nothing.
 */
package com.tx.wljy.chart.fragment;

public class SelectBaseFragment  extends BaseContactFragment{
}
