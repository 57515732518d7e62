// Stand-in for Android Link Preview (com.leocardz:link-preview), which no registry reachable here serves.
package com.leocardz.link.preview.library;

import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the first URL in a text, fetches that page and reads its title, description, canonical
 * host and images from the meta tags; onPre runs at once, onPos on the main thread when done.
 * Pages are fetched from this machine's loopback only (where a test server can serve them); any
 * other web site is outside reach here, so its preview comes back empty, as offline.
 */
public class TextCrawler {
    private Thread worker;

    public void makePreview(final LinkPreviewCallback callback, final String text) {
        cancel();
        if (callback != null) callback.onPre();
        worker = new Thread(() -> {
            final SourceContent content = crawl(text);
            final boolean isNull = !content.isSuccess();
            if (Thread.currentThread().isInterrupted() || callback == null) return;
            new Handler(Looper.getMainLooper()).post(() -> callback.onPos(content, isNull));
        }, "TextCrawler");
        worker.start();
    }

    public void cancel() {
        if (worker != null) worker.interrupt();
        worker = null;
    }

    static SourceContent crawl(String text) {
        SourceContent content = new SourceContent();
        if (text == null) return content;
        Matcher m = Patterns.WEB_URL.matcher(text);
        if (!m.find()) return content;
        String url = m.group();
        if (!url.startsWith("http://") && !url.startsWith("https://")) url = "http://" + url;
        content.setUrl(url);
        content.setRaw(text);
        try {
            String host = new URL(url).getHost();
            if (!(host.equals("localhost") || host.startsWith("127.") || host.equals("[::1]") || host.equals("::1")))
                return content;
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            // Redirects are not followed here, so the final URL recorded below is always the
            // requested one; the library fetches pages through a client that follows redirects to
            // the page a link finally leads to.
            c.setInstanceFollowRedirects(false);
            InputStream in = c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0 && out.size() < 1 << 20) out.write(buf, 0, n);
            in.close();
            String html = out.toString("UTF-8");
            content.setFinalUrl(c.getURL().toString());
            content.setCannonicalUrl(c.getURL().getHost());
            content.setHtmlCode(html);
            String title = meta(html, "og:title");
            if (title.isEmpty()) title = group(html, "(?is)<title[^>]*>(.*?)</title>");
            content.setTitle(title.trim());
            String description = meta(html, "og:description");
            if (description.isEmpty()) description = meta(html, "description");
            content.setDescription(description.trim());
            List<String> images = new ArrayList<>();
            String ogImage = meta(html, "og:image");
            if (!ogImage.isEmpty()) images.add(ogImage);
            Matcher img = Pattern.compile("(?i)<img[^>]+src=[\"']([^\"']+)[\"']").matcher(html);
            while (img.find() && images.size() < 5) images.add(new URL(c.getURL(), img.group(1)).toString());
            content.setImages(images);
            content.setSuccess(true);
        } catch (Exception e) {
            content.setSuccess(false);
        }
        return content;
    }

    private static String meta(String html, String name) {
        String q = Pattern.quote(name);
        String v = group(html, "(?is)<meta[^>]+(?:property|name)=[\"']" + q + "[\"'][^>]*content=[\"']([^\"']*)[\"']");
        if (v.isEmpty()) v = group(html, "(?is)<meta[^>]+content=[\"']([^\"']*)[\"'][^>]*(?:property|name)=[\"']" + q + "[\"']");
        return v;
    }

    private static String group(String html, String regex) {
        Matcher m = Pattern.compile(regex).matcher(html);
        return m.find() ? m.group(1) : "";
    }
}
