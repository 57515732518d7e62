// Stand-in for Android Link Preview (com.leocardz:link-preview), which no registry reachable here serves.
package com.leocardz.link.preview.library;

public interface LinkPreviewCallback {
    void onPre();

    void onPos(SourceContent sourceContent, boolean isNull);
}
