/*
 * Streams videos through a local HTTP server on a free loopback port, so a player can play them
 * while they are being saved. getProxyUrl returns a file uri when the url's cache file exists, and
 * otherwise a proxy url whose path is the url-encoded source. An accept thread passes each
 * connection to a pool of four workers. serve then either streams the cached file, or fetches the
 * source and copies every chunk both to the socket and to a temporary file, which is renamed into
 * the cache only when complete. The Builder supplies the directory and the name, disk-usage,
 * source-info and header strategies.
 */
package com.milario.component.widget.videocache;

import android.content.Context;
import android.net.Uri;

import com.milario.component.widget.videocache.file.DiskUsage;
import com.milario.component.widget.videocache.file.FileNameGenerator;
import com.milario.component.widget.videocache.file.Md5FileNameGenerator;
import com.milario.component.widget.videocache.file.UnlimitedDiskUsage;
import com.milario.component.widget.videocache.headers.EmptyHeadersInjector;
import com.milario.component.widget.videocache.headers.HeaderInjector;
import com.milario.component.widget.videocache.sourcestorage.NoSourceInfoStorage;
import com.milario.component.widget.videocache.sourcestorage.SourceInfoStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local proxy that caches videos while they play: getProxyUrl gives the cached file once a url was
 * fetched completely, else a url on this proxy (127.0.0.1), which fetches the source, passes it to
 * the player and writes it to the cache directory under the name the FileNameGenerator gives.
 */
public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final DiskUsage diskUsage;
    private final SourceInfoStorage sourceInfoStorage;
    private final HeaderInjector headerInjector;
    private final ServerSocket serverSocket;
    /**
     * With four worker threads, at most four connections are served at once; further accepted
     * sockets wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private HttpProxyCacheServer(Builder b) {
        this.cacheRoot = b.cacheRoot;
        this.fileNameGenerator = b.fileNameGenerator;
        this.diskUsage = b.diskUsage;
        this.sourceInfoStorage = b.sourceInfoStorage;
        this.headerInjector = b.headerInjector;
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        // The accept loop runs from construction onward and ends once shutdown closes the socket.
        new Thread(this::acceptLoop).start();
    }

    public String getProxyUrl(String url) {
        File cached = getCacheFile(url);
        if (cached.exists()) {
            // A cache hit is reported to diskUsage as a use of that file; its IOException is
            // ignored.
            touch(cached);
            return Uri.fromFile(cached).toString();
        }
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    public void shutdown() {
        sourceInfoStorage.release();
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        // Closing the socket first stops new connections. shutdownNow then drops queued
        // connections that no worker has started and interrupts running ones.
        executor.shutdownNow();
    }

    private File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void touch(File file) {
        try {
            diskUsage.touch(file);
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                executor.submit(() -> serve(socket));
            } catch (IOException e) {
                // Any accept failure, including the one raised when shutdown closes the socket,
                // ends the loop for good.
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            // A connection closed before sending a line just closes the socket.
            String requestLine = reader.readLine();
            if (requestLine == null) return;
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                // request headers are not needed: the whole source is served
            }
            // For a request line such as GET /https%3A%2F%2Fh%2Fv.mp4 HTTP/1.1, token 1 is the
            // path and substring(1) drops its slash. A line without a space throws a
            // RuntimeException, which the outer catch turns into a closed socket.
            String path = requestLine.split(" ")[1].substring(1);
            String url = URLDecoder.decode(path, "utf-8");
            OutputStream out = s.getOutputStream();
            File cached = getCacheFile(url);
            if (cached.exists()) {
                SourceInfo info = sourceInfoStorage.get(url);
                // The mime type comes from info saved after an earlier full download, with
                // video/mp4 used when the storage has no entry.
                writeHeaders(out, cached.length(), info == null ? "video/mp4" : info.mime);
                try (InputStream in = new FileInputStream(cached)) {
                    copy(in, out, null);
                }
                touch(cached);
                return;
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Extra request headers are chosen per source url before the connection is made.
            for (Map.Entry<String, String> h : headerInjector.addHeaders(url).entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            // Reading the length makes the request. It is -1 when the source gives no length, and
            // then writeHeaders omits Content-Length.
            long length = conn.getContentLengthLong();
            String mime = conn.getContentType() == null ? "video/mp4" : conn.getContentType();
            // The status line is sent before any body byte, so the player always gets 200, even
            // when the fetch fails afterwards.
            writeHeaders(out, length, mime);
            cacheRoot.mkdirs();
            // The worker thread's id in the name keeps two workers that fetch the same url at once
            // from writing one file; for a cache name X on thread 57, the temporary file is
            // X.57.download.
            File temp = new File(cacheRoot, cached.getName() + "." + Thread.currentThread().getId() + ".download");
            long copied;
            try (InputStream in = conn.getInputStream(); OutputStream file = new FileOutputStream(temp)) {
                copied = copy(in, out, file);
            } catch (IOException | RuntimeException e) {
                // A read or write failure, from the source or from the player closing its socket,
                // deletes the partial file and rethrows to the outer catch, so this path never
                // leaves a partial download in the cache.
                temp.delete();
                throw e;
            } finally {
                conn.disconnect();
            }
            // Example: with a declared length of 1000, a download that copies 1000 bytes is
            // renamed into the cache, while a source that ends quietly after 400 bytes is deleted.
            // With an unknown length, any download that finishes is kept. A failed rename also
            // deletes the temporary file.
            if ((length < 0 || copied == length) && temp.renameTo(cached)) {
                // Records the byte count and mime type, so a later cache hit in serve can send the
                // same Content-Type.
                sourceInfoStorage.put(url, new SourceInfo(url, copied, mime));
                touch(cached);
            } else {
                temp.delete();
            }
        } catch (IOException | RuntimeException ignored) {
            // the player gets a broken stream and reports its own error
        }
    }

    private static void writeHeaders(OutputStream out, long length, String mime) throws IOException {
        // Example: for length 1000 and video/mp4 this is the status line, Content-Type: video/mp4,
        // Content-Length: 1000 and Connection: close, followed by a blank line. Connection close
        // matches the socket being closed after a single response.
        String headers = "HTTP/1.1 200 OK\r\nContent-Type: " + mime + "\r\n"
                + (length >= 0 ? "Content-Length: " + length + "\r\n" : "") + "Connection: close\r\n\r\n";
        out.write(headers.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Each chunk is written to the file before the socket, so the file is never behind what the
     * player received. Pass file as null to stream only. The return value is the number of bytes
     * read.
     */
    private static long copy(InputStream in, OutputStream out, OutputStream file) throws IOException {
        byte[] buf = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buf)) != -1) {
            if (file != null) file.write(buf, 0, n);
            out.write(buf, 0, n);
            total += n;
        }
        out.flush();
        return total;
    }

    public static final class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        private DiskUsage diskUsage = new UnlimitedDiskUsage();
        private SourceInfoStorage sourceInfoStorage = new NoSourceInfoStorage();
        private HeaderInjector headerInjector = new EmptyHeadersInjector();

        public Builder(Context context) {
            // By default the cache lives in a video-cache folder inside the app's cache directory;
            // the other strategies get defaults in their field initialisers.
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder diskUsage(DiskUsage diskUsage) {
            this.diskUsage = diskUsage;
            return this;
        }

        public Builder sourceInfoStorage(SourceInfoStorage sourceInfoStorage) {
            this.sourceInfoStorage = sourceInfoStorage;
            return this;
        }

        public Builder headerInjection(HeaderInjector headerInjector) {
            this.headerInjector = headerInjector;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
