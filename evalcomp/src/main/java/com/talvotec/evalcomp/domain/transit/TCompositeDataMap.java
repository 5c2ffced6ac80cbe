/*
 * Holds a table for transfer: a two-dimensional String grid plus three parallel column lists
 * (header names, index strings and object ids), a total count and a group map. addItemInfo appends
 * one entry to each of the three lists at once, so position i in each list describes the same
 * column. addHeader appends to headers alone.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TCompositeDataMap extends EObject {
	private static final long serialVersionUID = 1L;

	/**
	 * The three lists start empty, so addHeader and addItemInfo work without prior setup;
	 * replacing one through its setter with null makes addItemInfo throw NullPointerException.
	 */
	private List<String> headers = new ArrayList<String>();
	private List<String> indexes = new ArrayList<String>();
	private List<Long> headersIds = new ArrayList<Long>();
	int totalCount;
	Map<Long, String> mapGroup;

	public Map<Long, String> getMapGroup() {
		return mapGroup;
	}

	public void setMapGroup(Map<Long, String> mapGroup) {
		this.mapGroup = mapGroup;
	}

	/**
	 * Null until setDataMap; its dimensions are not checked against the column lists or
	 * totalCount.
	 */
	String[][] dataMap = null;

	public String[][] getDataMap() {
		return dataMap;
	}

	public void setDataMap(String[][] dataMap) {
		this.dataMap = dataMap;
	}

	public void addHeader(String header) {
		this.headers.add(header);
	}

	public void setHeaders(List<String> headers) {
		this.headers = headers;
	}

	/**
	 * @return the headers
	 */
	public List<String> getHeaders() {
		return this.headers;
	}

	public List<Long> getHeadersIds() {
		return headersIds;
	}

	public void setHeadersIds(List<Long> headersIds) {
		this.headersIds = headersIds;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<String> getIndexes() {
		return indexes;
	}

	public void setIndexes(List<String> indexes) {
		this.indexes = indexes;
	}

	/**
	 * Goes through the getters, so it appends to whatever lists the setters last installed,
	 * keeping the three in step only if they started with equal lengths.
	 */
	public void addItemInfo(String headerName, String index, Long idObject) {
		this.getHeaders().add(headerName);
		this.getIndexes().add(index);
		this.getHeadersIds().add(idObject);
	}

}
