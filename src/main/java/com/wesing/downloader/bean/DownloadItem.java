/*
 * Plain holder for one found video's fields; DownloadFragment shows name and source.
 */
package com.wesing.downloader.bean;

public class DownloadItem {
    public String avatar;
    public String content;
    public String name;
    public String poster;
    public String source;
    public String type;
    public String url;
}
