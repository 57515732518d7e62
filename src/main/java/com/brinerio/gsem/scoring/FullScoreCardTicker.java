/*
 * Runnable that, while the fragment's pollCount is below ballEntries.size(), posts a
 * LogoImageLoader to the UI thread and advances pollCount; otherwise it resets pollCount to 0;
 * then it calls scheduleRefresh().
 */
package com.brinerio.gsem.scoring;

class FullScoreCardTicker implements Runnable {
  final FullScoreCardFragment fragment;

  FullScoreCardTicker(FullScoreCardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if(fragment.pollCount<fragment.ballEntries.size()){
      // Returns before scheduleRefresh(), so the ticking stops once getActivity() is null.
      if(fragment.getActivity()==null)
        return;
      fragment.getActivity().runOnUiThread(new LogoImageLoader(this));
      fragment.pollCount++;
    }
    else{
      // With 3 entries, the runs at counts 0, 1 and 2 post loaders; the run at 3 posts nothing and
      // restarts the cycle.
      fragment.pollCount=0;
    }
    fragment.scheduleRefresh();
  }
}
