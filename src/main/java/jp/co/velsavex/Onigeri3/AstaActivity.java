/*
 * Builds a layer of Asta icon ad slots over mFramelayout. initIconAd creates two IconLoaders, one
 * on the title media code and one on the ending code, and four static LinearLayout containers. It
 * fills each container with equal slots that an Asta object ties to one loader, and onCreate then
 * stacks the containers in one RelativeLayout. Every container ends hidden (GONE) except the
 * center row in landscape, which stays empty. onResume starts and onPause stops both loaders,
 * which relies on onCreate having run initIconAd first.
 */
package jp.co.velsavex.Onigeri3;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.maru.mrd.IconLoader;

public class AstaActivity extends AdstirActivity {
	private static final String TAG="AstaActivity";
	
	private IconLoader<Integer> iconAdTitle;
	private IconLoader<Integer> iconAdEnding;
	
	protected static LinearLayout iconAdViewHouseAd;
	protected static LinearLayout iconAdView;
	protected static LinearLayout iconAdViewRight;
	protected static LinearLayout iconAdViewLeft;
	
	//	constants definition
	private final int FP = ViewGroup.LayoutParams.FILL_PARENT;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		RelativeLayout adMain = new RelativeLayout(this);
		// Must come before the addView calls below, because it creates the four static containers
		// they add.
		initIconAd();  //@@@ Asta Icon

		//Add IconView
		adMain.addView(iconAdViewHouseAd);
		adMain.addView(iconAdView);
		adMain.addView(iconAdViewRight);
		adMain.addView(iconAdViewLeft);

		mFramelayout.addView(adMain);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		iconAdTitle.startLoading();  //@@@ Asta Icon
		iconAdEnding.startLoading();  //@@@ Asta Icon
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		iconAdTitle.stopLoading();  //@@@ Asta Icon
		iconAdEnding.stopLoading();  //@@@ Asta Icon
	}	
	
	/*
	 * AstaActivity
	 * methods for Asta icon module ex.)houseAd,endroll
	 */
	
	private void initIconAd() {
		int ii;
		// The title loader feeds only the top row; the ending loader feeds the center row and both
		// side columns.
		iconAdTitle = new IconLoader<Integer>(_MEDIA_CODE_TITLE, this);
		iconAdEnding = new IconLoader<Integer>(_MEDIA_CODE_ENDING, this);
		
		iconAdTitle.setRefreshInterval(15);
		iconAdEnding.setRefreshInterval(15);
		
		// Icon edge is half an inch in pixels, rounded: densityDpi 320 gives 0.5*320+0.5 = 160.5,
		// cast to 160; 240 gives 120.
		int iconSize = (int)(0.5f * getDpi() + 0.5f);
		
		iconAdViewHouseAd = new LinearLayout(this);
		iconAdView = new LinearLayout(this);
		// Full width and one icon high, with no placement rule, so this row sits at the top of
		// adMain.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FP, iconSize);
		iconAdViewHouseAd.setGravity(Gravity.CENTER_HORIZONTAL);
		iconAdViewHouseAd.setLayoutParams(layoutParams);
		
		int iconMax = 0;
		// Top row slot count: five in portrait, seven in landscape.
		if(isPortrait) iconMax = 5;
		else iconMax = 7;
		for(ii = 0;ii < iconMax; ii++){
			LinearLayout iconAdSubView = new LinearLayout(this);
			// Width 1 with weight 1.0 gives every slot an equal share of the row: five slots on a
			// 1080 px row come to about 216 px each.
			LinearLayout.LayoutParams layoutSubParams = new LinearLayout.LayoutParams(1, iconSize, 1.0f);
			iconAdSubView.setLayoutParams(layoutSubParams);
			// The Asta object is not kept; it is given the slot and the title loader.
			new Asta(AstaActivity.this, iconAdSubView, iconAdTitle);
			iconAdViewHouseAd.addView(iconAdSubView);
		}
		iconAdViewHouseAd.setVisibility(View.GONE);
		
		// Only portrait sets up the center row: two icons high, centered, with four ending slots.
		if(isPortrait){
			RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(
					FP, iconSize * 2);
			frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			frameParams.addRule(RelativeLayout.CENTER_VERTICAL);
			iconAdView.setLayoutParams(frameParams);
			// The padding is one icon, so the icons fill the lower half of the two-icon-high row.
			iconAdView.setPadding(0, iconSize, 0, 0);
			
			for(ii = 0;ii < 4; ii++){
				LinearLayout iconAdSubView = new LinearLayout(this);
				LinearLayout.LayoutParams layoutSubParams = new LinearLayout.LayoutParams(1, iconSize, 1.0f);
				iconAdSubView.setLayoutParams(layoutSubParams);
				new Asta(AstaActivity.this, iconAdSubView, iconAdEnding);
				iconAdView.addView(iconAdSubView);
			}
			iconAdView.setVisibility(View.GONE);
		}
		
		iconAdViewRight = new LinearLayout(this);
		iconAdViewLeft = new LinearLayout(this);
		// Portrait side columns are one icon wide and three high, centered vertically on the right
		// and left edges, each with one ending slot.
		if(isPortrait){
			RelativeLayout.LayoutParams frameParamsRight = new RelativeLayout.LayoutParams(
					iconSize, iconSize * 3);
			RelativeLayout.LayoutParams frameParamsLeft = new RelativeLayout.LayoutParams(
					iconSize, iconSize * 3);
			frameParamsRight.addRule(RelativeLayout.CENTER_VERTICAL);
			frameParamsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			frameParamsLeft.addRule(RelativeLayout.CENTER_VERTICAL);
			frameParamsLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			iconAdViewRight.setLayoutParams(frameParamsRight);
			iconAdViewRight.setOrientation(LinearLayout.VERTICAL);
			// Top padding of two icons leaves one icon of room: with iconSize 160 the column is
			// 480 px and the padding 320, so 160 px remain for the slot.
			iconAdViewRight.setPadding(0, iconSize * 2, 0, 0);
			iconAdViewLeft.setLayoutParams(frameParamsLeft);
			iconAdViewLeft.setOrientation(LinearLayout.VERTICAL);
			iconAdViewLeft.setPadding(0, iconSize * 2, 0, 0);
			
			for(ii = 0;ii < 1; ii++){
				LinearLayout iconAdSubViewRight = new LinearLayout(this);
				LinearLayout.LayoutParams layoutSubParamsRight = new LinearLayout.LayoutParams(
						iconSize, iconSize * 3, 1.0f);
				iconAdSubViewRight.setLayoutParams(layoutSubParamsRight);
				new Asta(AstaActivity.this, iconAdSubViewRight, iconAdEnding);
				iconAdViewRight.addView(iconAdSubViewRight);
			}
			for(ii = 0;ii < 1; ii++){
				LinearLayout iconAdSubViewLeft = new LinearLayout(this);
				LinearLayout.LayoutParams layoutSubParamsLeft = new LinearLayout.LayoutParams(
						iconSize, iconSize * 3, 1.0f);
				iconAdSubViewLeft.setLayoutParams(layoutSubParamsLeft);
				new Asta(AstaActivity.this, iconAdSubViewLeft, iconAdEnding);
				iconAdViewLeft.addView(iconAdSubViewLeft);
			}
		}

		if(!isPortrait){
			// Landscape side boxes are two icons wide and one and a half high, with two slots side
			// by side: iconSize 120 gives a 240 by 180 box with slots about 120 px wide and 120
			// high.
			RelativeLayout.LayoutParams frameParamsRight = new RelativeLayout.LayoutParams(
					iconSize * 2, (int)(iconSize * 1.5));
			RelativeLayout.LayoutParams frameParamsLeft = new RelativeLayout.LayoutParams(
					iconSize * 2, (int)(iconSize * 1.5));
			frameParamsRight.addRule(RelativeLayout.CENTER_VERTICAL);
			frameParamsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			frameParamsLeft.addRule(RelativeLayout.CENTER_VERTICAL);
			frameParamsLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			iconAdViewRight.setLayoutParams(frameParamsRight);
			iconAdViewLeft.setLayoutParams(frameParamsLeft);

			for(ii = 0;ii < 2; ii++){
				LinearLayout iconAdSubViewRight = new LinearLayout(this);
				LinearLayout.LayoutParams layoutSubParamsRight = new LinearLayout.LayoutParams(
						1, iconSize, 1.0f);
				iconAdSubViewRight.setLayoutParams(layoutSubParamsRight);
				new Asta(AstaActivity.this, iconAdSubViewRight, iconAdEnding);
				iconAdViewRight.addView(iconAdSubViewRight);
			}
			for(ii = 0;ii < 2; ii++){
				LinearLayout iconAdSubViewLeft = new LinearLayout(this);
				LinearLayout.LayoutParams layoutSubParamsLeft = new LinearLayout.LayoutParams(
						1, iconSize, 1.0f);
				iconAdSubViewLeft.setLayoutParams(layoutSubParamsLeft);
				new Asta(AstaActivity.this, iconAdSubViewLeft, iconAdEnding);
				iconAdViewLeft.addView(iconAdSubViewLeft);
			}		
		}
		
		// Both side columns start hidden in either orientation.
		iconAdViewRight.setVisibility(View.GONE);
		iconAdViewLeft.setVisibility(View.GONE);
	}		

}
