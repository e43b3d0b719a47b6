/*
 * Each market constant holds two page file names and a share-link prefix; page URLs append a file
 * name to BASE_URL, and the static CURRENT field picks the active market.
 */
package com.nortevel.api.promptclient;

/**
 * 
 * @目的 : 进行发布市场相关设置！
 *
 */
public enum PublisherType {
  // more页面 提示页面 分享前缀
	Google("more.php", "prompt2.php","https://play.google.com/store/apps/details?id="),
	Amazon("more-amazon.php", "prompt-amazon.php","http://www.amazon.com/gp/mas/dl/android?p=");
	
	public static final String BASE_URL = "https://www.facebook.com/groups/examplegroup/";
	public static final String BASE_URL_FOR_IMG = "https://www.facebook.com/groups/examplegroup/";
		
	private String _morePage;
	private String _promptPage;
	private String _sharePrefix;
	
	PublisherType(String morePage, String promptPage,String sharePrefix) {
		_morePage=morePage;
		_promptPage=promptPage;
		_sharePrefix=sharePrefix;
	}
	
	/** 
	 * 获取more页面对应的URL
	 * @return 对应的more页面地址
	 */
	public String getMoreUrl() {
		// BASE_URL ends with a slash, so for Google this yields BASE_URL followed directly by
		// "more.php".
		return BASE_URL + _morePage;
	}
	
	/**
	 * 获取提示页面对应的URL
	 * @return 对应的提示地址
	 */
	public String getPromptUrl() {
		return BASE_URL + _promptPage;
	}
	
	/**
	 * 获取对应的分享链接的前缀
	 * @return 对应的前缀地址
	 */
	public String getSharePrefix() {
		// Returned unchanged; each prefix ends in an open query parameter, so callers must append
		// its value.
		return _sharePrefix;
	}
	//当前的市场
	public static PublisherType CURRENT = Google;
}
