package com.sylavia.cq.activity;

class LifeTipsLogoRunnable implements Runnable {

	final LifeTipsActivity activity;

	LifeTipsLogoRunnable(LifeTipsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// uses the tip current at run time; the bitmap is only stored in tipLogo
		activity.tipLogo = activity.downloadBitmap("http://api.village.example/osoons/"
				+ activity.tip.getLogo());
	}

}
