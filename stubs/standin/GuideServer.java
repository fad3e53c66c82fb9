/*
 * Stand-in for the listings, stylesheet, program-details and news-feed servers the request
 * classes name (a server that can't be had here). A small HTTP server on this machine that
 * computes every answer from the request over its own data file, guide-data.json: providers per
 * ZIP code, one day of listings per provider from a repeating day of programs, the channel-icon
 * stylesheet and sprite, program details with poster and backdrop, and an RSS feed with pictures.
 * The app reaches it through the system property usatvguide.server (HttpClientManager.resolveUrl).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class GuideServer
{
  static final String PROVIDERS_PATH = "/v1/xapi/tvschedules/tvguide/serviceproviders/zipcode/";
  static final String LISTING_PATH = "/v1/xapi/tvschedules/tvguide/";
  static final String NEWS_IMAGE_HOST = "http://www.hollywoodreporter.com";
  /** Minutes each channel's day is shifted by, so channels don't all show the same program. */
  static final int CHANNEL_SHIFT_MINUTES = 90;
  static final long CHANNEL_ID_BASE = 100_000_000L;

  private final JsonObject data;
  private final JsonArray programs;
  private final int[] programStart;
  private HttpServer server;

  public GuideServer() {
    data = new Gson().fromJson(new InputStreamReader(
        GuideServer.class.getResourceAsStream("guide-data.json"), StandardCharsets.UTF_8), JsonObject.class);
    programs = data.getAsJsonArray("programs");
    programStart = new int[programs.size()];
    int minute = 0;
    for (int i = 0; i < programs.size(); i++) {
      programStart[i] = minute;
      minute += programs.get(i).getAsJsonObject().get("minutes").getAsInt();
    }
  }

  /** Starts on the loopback address; port 0 takes a free port. Returns the base URL. */
  public String start(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.start();
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    if (server != null) {
      server.stop(0);
    }
  }

  public static void main(String[] args) throws IOException {
    String base = new GuideServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    System.out.println("Stand-in guide server at " + base);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
    Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
    try {
      Matcher m;
      if ((m = Pattern.compile(Pattern.quote(PROVIDERS_PATH) + "([^/]+)/web").matcher(path)).matches()) {
        send(exchange, 200, "application/json", providers(m.group(1)).getBytes(StandardCharsets.UTF_8));
      } else if ((m = Pattern.compile(Pattern.quote(LISTING_PATH) + "(\\d+)/web").matcher(path)).matches()) {
        JsonObject provider = findProvider(Long.parseLong(m.group(1)));
        if (provider == null || !query.containsKey("start")) {
          send(exchange, 404, "text/plain", new byte[0]);
        } else {
          String body = listing(base, provider, Long.parseLong(query.get("start")),
              Integer.parseInt(query.getOrDefault("duration", "1440")));
          send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
        }
      } else if ((m = Pattern.compile("/sprites/(\\d+)\\.css").matcher(path)).matches()) {
        JsonObject provider = findProviderByLegacyId(Integer.parseInt(m.group(1)));
        send(exchange, provider == null ? 404 : 200, "text/css",
            provider == null ? new byte[0] : css(base, provider).getBytes(StandardCharsets.UTF_8));
      } else if ((m = Pattern.compile("/sprites/(\\d+)\\.png").matcher(path)).matches()) {
        JsonObject provider = findProviderByLegacyId(Integer.parseInt(m.group(1)));
        send(exchange, provider == null ? 404 : 200, "image/png", provider == null ? new byte[0] : sprite(provider));
      } else if ((m = Pattern.compile("/details/(\\d+)").matcher(path)).matches()) {
        String body = details(base, Long.parseLong(m.group(1)));
        send(exchange, body == null ? 404 : 200, "application/json",
            body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
      } else if ((m = Pattern.compile("/img/(poster|backdrop)/(\\d+)\\.png").matcher(path)).matches()) {
        JsonObject program = programAt(Long.parseLong(m.group(2)));
        int cat = program == null ? 0 : program.get("catId").getAsInt();
        Color color = Color.getHSBColor(cat / 7f, 0.6f, m.group(1).equals("poster") ? 0.8f : 0.4f);
        send(exchange, 200, "image/png", png(m.group(1).equals("poster") ? 60 : 160, 90, color));
      } else if (path.endsWith("/news")) {
        send(exchange, 200, "application/rss+xml", rss().getBytes(StandardCharsets.UTF_8));
      } else if ((m = Pattern.compile(".*/news-images/(\\d+)\\.png").matcher(path)).matches()) {
        int index = Integer.parseInt(m.group(1));
        JsonArray news = data.getAsJsonArray("news");
        if (index >= news.size()) {
          send(exchange, 404, "text/plain", new byte[0]);
        } else {
          send(exchange, 200, "image/png", png(320, 180,
              Color.decode(news.get(index).getAsJsonObject().get("color").getAsString())));
        }
      } else {
        send(exchange, 404, "text/plain", new byte[0]);
      }
    } catch (RuntimeException e) {
      send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    }
  }

  String providers(String zipcode) {
    JsonArray items = new JsonArray();
    JsonArray ids = data.getAsJsonObject("zipcodes").getAsJsonArray(zipcode);
    if (ids != null) {
      for (JsonElement id : ids) {
        JsonObject provider = findProvider(id.getAsLong()).deepCopy();
        provider.remove("channels");
        items.add(provider);
      }
    }
    JsonObject payload = new JsonObject();
    payload.addProperty("zipcode", zipcode);
    payload.addProperty("country", "US");
    payload.add("items", items);
    return wrap(payload);
  }

  /** The provider's channels for [start, start + duration minutes), each from its shifted day. */
  String listing(String base, JsonObject provider, long start, int duration) {
    JsonArray items = new JsonArray();
    long end = start + duration * 60L;
    for (JsonElement sourceId : provider.getAsJsonArray("channels")) {
      int channelIndex = channelIndex(sourceId.getAsLong());
      JsonObject channel = data.getAsJsonArray("channels").get(channelIndex).getAsJsonObject().deepCopy();
      channel.remove("color");
      JsonArray schedules = new JsonArray();
      long startMinute = Math.floorDiv(start, 60L);
      int cycleMinute = cycleMinute(channelIndex, startMinute);
      int index = programIndexAt(cycleMinute);
      long programStartMinute = startMinute - (cycleMinute - programStart[index]);
      while (programStartMinute * 60L < end) {
        JsonObject template = programs.get(index).getAsJsonObject();
        long programEndMinute = programStartMinute + template.get("minutes").getAsInt();
        long programId = (channelIndex + 1) * CHANNEL_ID_BASE + programStartMinute;
        JsonObject program = new JsonObject();
        program.addProperty("programId", programId);
        program.addProperty("startTime", programStartMinute * 60L);
        program.addProperty("endTime", programEndMinute * 60L);
        program.addProperty("title", template.get("title").getAsString());
        program.addProperty("catId", template.get("catId").getAsInt());
        program.addProperty("rating", template.get("rating").getAsString());
        program.addProperty("airingAttrib", template.get("airingAttrib").getAsInt());
        program.addProperty("programDetails", base + "/details/" + programId);
        schedules.add(program);
        programStartMinute = programEndMinute;
        index = (index + 1) % programs.size();
      }
      JsonObject item = new JsonObject();
      item.add("channel", channel);
      item.add("programSchedules", schedules);
      items.add(item);
    }
    JsonObject payload = new JsonObject();
    payload.addProperty("providerId", provider.get("id").getAsString());
    payload.addProperty("duration", String.valueOf(duration));
    payload.addProperty("startTime", String.valueOf(start));
    payload.add("items", items);
    return wrap(payload);
  }

  /** One base rule naming the sprite, then one offset rule per channel; no quotes or backslashes. */
  String css(String base, JsonObject provider) {
    StringBuilder css = new StringBuilder(".listings-channel-icon { background-image: url(")
        .append(base).append("/sprites/").append(provider.get("legacyId").getAsInt()).append(".png); }\n");
    JsonArray channels = provider.getAsJsonArray("channels");
    for (int i = 0; i < channels.size(); i++) {
      JsonObject channel = data.getAsJsonArray("channels").get(channelIndex(channels.get(i).getAsLong())).getAsJsonObject();
      css.append(".listings-channel-icon-").append(channel.get("legacySourceId").getAsInt())
          .append(" { background-position: -").append((i + 1) * 30).append("px -20px; }\n");
    }
    return css.toString();
  }

  /** A 30x20 cell per channel in its colour, at the offsets the stylesheet names. */
  byte[] sprite(JsonObject provider) throws IOException {
    JsonArray channels = provider.getAsJsonArray("channels");
    BufferedImage image = new BufferedImage((channels.size() + 1) * 30, 40, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    for (int i = 0; i < channels.size(); i++) {
      JsonObject channel = data.getAsJsonArray("channels").get(channelIndex(channels.get(i).getAsLong())).getAsJsonObject();
      g.setColor(Color.decode(channel.get("color").getAsString()));
      g.fillRect((i + 1) * 30, 20, 30, 20);
    }
    g.dispose();
    return encode(image);
  }

  String details(String base, long programId) {
    JsonObject template = programAt(programId);
    if (template == null) {
      return null;
    }
    JsonObject item = new JsonObject();
    item.addProperty("id", programId);
    item.addProperty("title", template.get("title").getAsString());
    item.addProperty("name", template.get("title").getAsString());
    item.addProperty("description", template.get("description").getAsString());
    item.addProperty("rating", template.get("rating").getAsString());
    item.addProperty("tvRating", template.get("rating").getAsString());
    item.addProperty("checkinCount", 0);
    item.addProperty("seoUrl", "");
    item.addProperty("releaseYear", template.get("releaseYear").getAsInt());
    item.addProperty("originalAirdate", 0);
    item.addProperty("parentId", 0);
    item.addProperty("categoryId", template.get("catId").getAsInt());
    item.addProperty("subCategoryId", 0);
    item.addProperty("seasonNumber", template.get("seasonNumber").getAsInt());
    item.addProperty("episodeNumber", template.get("episodeNumber").getAsInt());
    item.addProperty("episodeTitle", template.get("episodeTitle").getAsString());
    item.addProperty("episodeSeoUrl", "");
    JsonObject tvobject = new JsonObject();
    tvobject.addProperty("id", programId);
    tvobject.addProperty("type", "tv");
    tvobject.addProperty("name", template.get("title").getAsString());
    tvobject.addProperty("url", "");
    tvobject.addProperty("premiered", 0);
    tvobject.add("image", image(base + "/img/poster/" + programId + ".png", 60, 90, "poster"));
    JsonArray backgrounds = new JsonArray();
    backgrounds.add(image(base + "/img/backdrop/" + programId + ".png", 160, 90, "bg"));
    tvobject.add("backgroundImages", backgrounds);
    item.add("tvobject", tvobject);
    JsonObject video = new JsonObject();
    video.addProperty("id", 0);
    video.addProperty("duration", 0);
    video.addProperty("slug", "");
    video.addProperty("title", "");
    video.addProperty("file", "");
    video.addProperty("image", "");
    item.add("video", video);
    JsonObject payload = new JsonObject();
    payload.add("item", item);
    return wrap(payload);
  }

  /** RSS 2.0 with one story a day, newest first; pictures on the host the feed reader accepts. */
  String rss() {
    SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>News</title>\n");
    JsonArray news = data.getAsJsonArray("news");
    long now = System.currentTimeMillis();
    for (int i = 0; i < news.size(); i++) {
      JsonObject story = news.get(i).getAsJsonObject();
      String description = "<p>" + story.get("description").getAsString() + "</p><img src=\""
          + NEWS_IMAGE_HOST + "/news-images/" + i + ".png\"/>";
      xml.append("<item><title>").append(escape(story.get("title").getAsString())).append("</title>")
          .append("<link>").append(NEWS_IMAGE_HOST).append("/news/").append(i).append("</link>")
          .append("<description>").append(escape(description)).append("</description>")
          .append("<pubDate>").append(format.format(new Date(now - i * 86_400_000L))).append("</pubDate></item>\n");
    }
    return xml.append("</channel></rss>\n").toString();
  }

  /** The template program a programId names: channel index and start minute are encoded in it. */
  JsonObject programAt(long programId) {
    int channelIndex = (int) (programId / CHANNEL_ID_BASE) - 1;
    long startMinute = programId % CHANNEL_ID_BASE;
    if (channelIndex < 0 || channelIndex >= data.getAsJsonArray("channels").size()) {
      return null;
    }
    int cycleMinute = cycleMinute(channelIndex, startMinute);
    int index = programIndexAt(cycleMinute);
    return programStart[index] == cycleMinute ? programs.get(index).getAsJsonObject() : null;
  }

  private int cycleMinute(int channelIndex, long epochMinute) {
    return (int) Math.floorMod(epochMinute + (long) channelIndex * CHANNEL_SHIFT_MINUTES, 1440L);
  }

  private int programIndexAt(int cycleMinute) {
    int index = 0;
    while (index + 1 < programStart.length && programStart[index + 1] <= cycleMinute) {
      index++;
    }
    return index;
  }

  private int channelIndex(long sourceId) {
    JsonArray channels = data.getAsJsonArray("channels");
    for (int i = 0; i < channels.size(); i++) {
      if (channels.get(i).getAsJsonObject().get("sourceId").getAsLong() == sourceId) {
        return i;
      }
    }
    throw new IllegalArgumentException("unknown channel " + sourceId);
  }

  private JsonObject findProvider(long id) {
    for (JsonElement provider : data.getAsJsonArray("providers")) {
      if (provider.getAsJsonObject().get("id").getAsLong() == id) {
        return provider.getAsJsonObject();
      }
    }
    return null;
  }

  private JsonObject findProviderByLegacyId(int legacyId) {
    for (JsonElement provider : data.getAsJsonArray("providers")) {
      if (provider.getAsJsonObject().get("legacyId").getAsInt() == legacyId) {
        return provider.getAsJsonObject();
      }
    }
    return null;
  }

  private static JsonObject image(String url, int width, int height, String type) {
    JsonObject image = new JsonObject();
    image.addProperty("url", url);
    image.addProperty("width", width);
    image.addProperty("height", height);
    image.addProperty("type", type);
    image.addProperty("phototype", 0);
    return image;
  }

  private static String wrap(JsonObject payload) {
    JsonObject body = new JsonObject();
    body.add("data", payload);
    return body.toString();
  }

  private static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  private static byte[] png(int width, int height, Color color) throws IOException {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(color);
    g.fillRect(0, 0, width, height);
    g.dispose();
    return encode(image);
  }

  private static byte[] encode(BufferedImage image) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    return out.toByteArray();
  }

  private static Map<String, String> parseQuery(String rawQuery) {
    Map<String, String> result = new HashMap<>();
    if (rawQuery != null) {
      for (String pair : rawQuery.split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0) {
          result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
              URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
      }
    }
    return result;
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
