/*
 * Model for a text page read by BannerTextActivity: an HTML body, plus an optional banner image,
 * navigation button and banner click actions.
 */
package com.ixberia.rgc.android.model;

public class BannerTextScreen extends Screen {
	/**
	 * Required: BannerTextActivity reads its value without a null check.
	 */
	private HtmlText htmlText;
	private ImageItem img;
	private Button button;
	/**
	 * Null means banner clicks do nothing.
	 */
	private ActionList bannerActions;

	public HtmlText getHtmlText() {
		return htmlText;
	}

	public void setHtmlText(HtmlText htmlText) {
		this.htmlText = htmlText;
	}

	public ImageItem getImg() {
		return img;
	}

	public void setImg(ImageItem img) {
		this.img = img;
	}

	public Button getButton() {
		return button;
	}

	public void setButton(Button button) {
		this.button = button;
	}

	public ActionList getBannerActions() {
		return bannerActions;
	}

	public void setBannerActions(ActionList bannerActions) {
		this.bannerActions = bannerActions;
	}
}
