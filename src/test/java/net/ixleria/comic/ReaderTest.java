/*
 * Robolectric tests of the comic and epub reader native modules and views, found by name through
 * MainApplication.getPackages() as React Native finds them. JsContext plays the JS side: its UI
 * manager resolves tags to the views the test created, and its event emitter records each event's
 * name and payload, so tests can read the latest one of a name. Module methods take a promise as
 * their last argument; call appends a JsSide.Result and waits for it to settle. For the epub
 * reader, the ScriptRecordingWebView shadow records the scripts and loads of each WebView, while
 * helpers act as the page by firing onPageFinished, answering scripts and calling its `inApp`
 * interface.
 */
package net.ixleria.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.ViewManagerOnDemandReactPackage;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.jalvinor.reader.epub.core.EpubBookDataSource;
import com.jalvinor.reader.epub.core.EpubFootnote;
import com.jalvinor.reader.epub.core.EpubFootnoteManager;
import com.jalvinor.reader.epub.core.EpubNavPoint;
import com.jalvinor.reader.epub.core.OpenViewProgressUpdater;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.reactnative.ShadowWritableNativeMap;

/** The comic and epub readers, driven through MainApplication's package list as JS drives them. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = ScriptRecordingWebView.class)
public class ReaderTest {
  /** A React context whose UI manager finds the views the test made and which records events. */
  static final class JsContext extends BridgeReactContext {
    /**
     * Views keyed by React tag: createView fills this map, and the UI manager proxy's resolveView
     * reads it.
     */
    final Map<Integer, View> views = new HashMap<>();
    /**
     * Parallel to events: entry i of this list names payload i of the next one.
     */
    final List<String> eventNames = new ArrayList<>();
    final List<JavaOnlyMap> events = new ArrayList<>();

    JsContext() { super(RuntimeEnvironment.getApplication()); }

    /**
     * Fixed answers: the context always reports bridgeless mode and a live React instance.
     */
    @Override public boolean isBridgeless() { return true; }
    @Override public boolean hasActiveReactInstance() { return true; }

    @Override public UIManager getFabricUIManager() {
      // A fresh proxy on each call; only resolveView is answered, from views, and every other
      // UIManager method returns null.
      return (UIManager) Proxy.newProxyInstance(UIManager.class.getClassLoader(), new Class<?>[] {UIManager.class},
          (proxy, method, args) -> method.getName().equals("resolveView") ? views.get((Integer) args[0]) : null);
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
      // The proxy implements RCTEventEmitter whatever type is asked for. receiveEvent's second
      // argument is the event name and its third the payload, turned into a JavaOnlyMap through
      // ShadowWritableNativeMap, or an empty map when there is none.
      return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {RCTEventEmitter.class}, (proxy, method, args) -> {
        if (method.getName().equals("receiveEvent")) {
          eventNames.add((String) args[1]);
          events.add(args[2] == null ? new JavaOnlyMap() : ShadowWritableNativeMap.of((ReadableMap) args[2]));
        }
        return null;
      });
    }

    /**
     * Searches from the newest event back, so the latest event of a name wins. For example, after
     * onPage events for pages 2 and then 3, last("onPage") gives page 3. The error lists every
     * recorded name.
     */
    JavaOnlyMap last(String name) {
      for (int i = eventNames.size() - 1; i >= 0; i--) if (eventNames.get(i).equals(name)) return events.get(i);
      throw new AssertionError("no event " + name + " in " + eventNames);
    }
  }

  private final JsContext js = new JsContext();
  private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
  private HttpServer server;
  private Activity activity;

  @Before
  public void setUp() {
    // React Native's Java-only feature flags, in place of the native ones the JVM lacks.
    com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests.INSTANCE.setUp();
    // Each test has a new application, while the reader package sets itself up once a process.
    com.jalvinor.reader.core.extension.StorageHelper.INSTANCE.initialize(app);
    com.jalvinor.reader.core.worker.FileClearWorkManager.INSTANCE.initialize(app);
    // A real activity hosts the reader views; js takes it as its resumed host before any module or
    // view is made.
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    js.onHostResume(activity);
  }

  @After
  public void tearDown() {
    // Stops the HTTP stub at once, without waiting for exchanges still in flight.
    if (server != null) server.stop(0);
  }

  /**
   * BaseReactPackage instances build modules lazily through getModule by name, and a package that
   * returns null is skipped. Other packages create all their modules, which are matched by
   * getName. The first package on the list with a match wins.
   */
  private NativeModule module(String name) {
    for (ReactPackage p : app.getPackages()) {
      if (p instanceof BaseReactPackage) {
        NativeModule m = ((BaseReactPackage) p).getModule(name, js);
        if (m != null) return m;
        continue;
      }
      for (NativeModule m : p.createNativeModules(js)) if (m.getName().equals(name)) return m;
    }
    throw new AssertionError("no module " + name);
  }

  @SuppressWarnings("rawtypes")
  private View createView(String name, int tag, JavaOnlyMap props) {
    for (ReactPackage p : app.getPackages()) {
      if (p instanceof ViewManagerOnDemandReactPackage
          && !((ViewManagerOnDemandReactPackage) p).getViewManagerNames(js).contains(name)) continue;
      for (ViewManager m : p.createViewManagers(js)) {
        if (m.getName().equals(name)) {
          assertTrue(m.getExportedCustomDirectEventTypeConstants().containsKey("onOpen"));
          @SuppressWarnings("unchecked")
          View view = m.createView(tag, new ThemedReactContext(js, activity), null, null, new com.facebook.react.touch.JSResponderHandler());
          m.updateProperties(view, new ReactStylesDiffMap(props));
          js.views.put(tag, view);
          return view;
        }
      }
    }
    throw new AssertionError("no view manager " + name);
  }

  /**
   * Appends a JsSide.Result as the promise, invokes the method through JsSide and waits up to 2000
   * ms. It fails if the promise never settles and otherwise returns the resolved value; for
   * example, call(module, "goToPage", 2, 3) runs goToPage(2, 3, promise).
   */
  private static Object call(NativeModule module, String method, Object... args) throws Throwable {
    JsSide.Result result = new JsSide.Result();
    Object[] all = java.util.Arrays.copyOf(args, args.length + 1);
    all[args.length] = result;
    JsSide.call(module, method, all);
    JsSide.await(method + " settled", 2_000, () -> result.settled);
    assertTrue(method + " settled", result.settled);
    return result.value;
  }

  /**
   * Waits up to 5000 ms and then asserts, so a condition still false at the timeout fails the test
   * here.
   */
  private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
    JsSide.await("the condition", 5_000, condition);
    assertTrue(condition.getAsBoolean());
  }

  /**
   * A 40x60 solid-colour PNG, matching the width and height the comic test declares for each page.
   */
  private static byte[] png(int color) {
    Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    return out.toByteArray();
  }

  /**
   * Depth-first pre-order: a parent comes before its children, and children come in index order.
   * pageImages relies on this order for its two indexes.
   */
  private static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
    if (type.isInstance(root)) found.add(type.cast(root));
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), type, found);
    }
    return found;
  }

  /** The page image view of the reader, and the refresh icon beside it. */
  private static List<ImageView> pageImages(View reader) {
    return find(reader, ImageView.class, new ArrayList<>());
  }

  @Test
  public void comicOpensPagesFromUrlsPagesThroughThemAndRetriesAFailedPage() throws Throwable {
    byte[][] pages = {png(Color.RED), png(Color.GREEN), png(Color.BLUE)};
    // The first request for page index 2 answers 500; later ones succeed, so the reader's retry
    // can be observed.
    AtomicInteger failuresLeft = new AtomicInteger(1);
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      // Paths look like "/p2.png", so the character at index 2 is the page digit: '2' - '0' gives
      // 2.
      int index = exchange.getRequestURI().getPath().charAt(2) - '0';
      if (index == 2 && failuresLeft.getAndDecrement() > 0) {
        // A length of -1 sends the headers with no body.
        exchange.sendResponseHeaders(500, -1);
      } else {
        exchange.sendResponseHeaders(200, pages[index].length);
        exchange.getResponseBody().write(pages[index]);
      }
      exchange.close();
    });
    server.start();
    JavaOnlyArray images = new JavaOnlyArray();
    for (int i = 0; i < 3; i++) {
      images.pushMap(JavaOnlyMap.of("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/p" + i + ".png",
          "width", 40, "height", 60));
    }
    NativeModule module = module("RNComicReaderViewManager");
    // Tag 2 is the view tag each module call below passes first. A contentsProtection of "capture"
    // sets FLAG_SECURE on the window once the view is attached.
    View reader = createView("RNComicReaderView", 2, JavaOnlyMap.of(
        "source", JavaOnlyMap.of("images", images, "isUseLazyDownloading", false),
        "pageEffect", "none", "contentsProtection", "capture"));
    // A rotation before any size change gives the rendering context the new orientation.
    android.content.res.Configuration rotated = new android.content.res.Configuration(app.getResources().getConfiguration());
    rotated.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    reader.dispatchConfigurationChanged(rotated);
    assertEquals(rotated.orientation, ((com.jalvinor.reader.comic.RNComicReaderView) reader).getController().getRenderingContext().getOrientation());
    activity.setContentView(reader);
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

    // Opened: the pages go to a hash-named directory under the data path, and the first is shown.
    waitUntil(() -> js.eventNames.contains("onOpen"));
    JavaOnlyMap open = js.last("onOpen");
    assertTrue(open.getBoolean("isSuccess"));
    File book = new File(open.getString("path"));
    assertEquals(call(module, "getDataPath"), book.getParent());
    assertTrue(book.getName().matches("[0-9a-f]{32}"));
    waitUntil(() -> pageImages(reader).get(0).getDrawable() != null);
    // Pages are counted from 1: three pages, and the reader starts on page 1.
    assertEquals(3, js.last("onReady").getInt("pageCount"));
    assertEquals(1, js.last("onReady").getInt("currentPage"));

    // Next page, then page 3, whose download failed: the refresh icon shows, and a tap retries.
    assertEquals(true, call(module, "goToNextPage", 2));
    assertEquals(2, js.last("onPage").getInt("currentPage"));
    // Pushing page 2 before jumping to page 3 gives historyBack an entry to return to.
    assertEquals(true, call(module, "pushHistory", 2, 2));
    assertEquals(true, call(module, "goToPage", 2, 3));
    assertEquals(3, js.last("onPage").getInt("currentPage"));
    waitUntil(() -> pageImages(reader).get(1).getVisibility() == View.VISIBLE);
    // While page 3's download has failed, the page image has no drawable and the refresh icon is
    // visible.
    assertEquals(null, pageImages(reader).get(0).getDrawable());
    // Page 3 is the last of three pages, so there is no next page and the call resolves false.
    assertEquals(false, call(module, "goToNextPage", 2));
    pageImages(reader).get(1).performClick();
    waitUntil(() -> pageImages(reader).get(0).getDrawable() != null);
    assertEquals(View.INVISIBLE, pageImages(reader).get(1).getVisibility());
    // After the retry, all three pages are stored in the book directory as .jpg files.
    assertEquals(3, book.listFiles((dir, name) -> name.endsWith(".jpg")).length);

    // Back through history to page 2.
    assertEquals(true, call(module, "canHistoryBack", 2));
    assertEquals(true, call(module, "historyBack", 2));
    assertEquals(2, js.last("onPage").getInt("currentPage"));
    // The single history entry was used up, so there is nothing left to go back to.
    assertEquals(false, call(module, "canHistoryBack", 2));
    assertEquals("single-page", call(module, "getViewMode", 2));

    // Key paging: the right arrow shows the next page.
    reader.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_RIGHT));
    waitUntil(() -> js.last("onPage").getInt("currentPage") == 3);
    // Tag 99 names no created view, and the call resolves false.
    assertEquals(false, call(module, "goToNextPage", 99));
    // A key paging leaves alone goes on to the default dispatch.
    reader.setOnKeyListener((v, keyCode, event) -> keyCode == android.view.KeyEvent.KEYCODE_BACK);
    // The back key is not a paging key, so it reaches the view's key listener, which handles it.
    assertTrue(reader.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)));

    // Removing the book runs the file-clearing work.
    assertEquals(true, call(module, "removeBook", book.getName()));
    waitUntil(() -> !book.exists());
    // Removing the same book again resolves false, since it no longer exists.
    assertEquals(false, call(module, "removeBook", book.getName()));

    // Removing all data clears the data and the temporary data directories.
    File temporary = new File((String) call(module, "getTemporaryDataPath"));
    assertTrue(new File(temporary, "old").mkdirs());
    assertEquals(true, call(module, "removeAll", "all"));
    waitUntil(() -> !temporary.exists() && !book.getParentFile().exists());
    // "all" is accepted above, but "everything" resolves false.
    assertEquals(false, call(module, "removeAll", "everything"));
  }

  /**
   * Builds a minimal EPUB 3 zip with two spine chapters and a nested nav: "One" points to chapter
   * 1, and "Notes" to chapter 2's notes heading. Chapter 1 links to note n1 in chapter 2, which
   * holds an anchored note and an aside note. The stylesheet uses page-break rules and a pt font
   * size for the CSS rewrite to convert.
   */
  private static File makeEpub(File dir) throws java.io.IOException {
    File epub = new File(dir, "book.epub");
    String[][] entries = {
      {"mimetype", "application/epub+zip"},
      {"META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
          + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>"},
      {"OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\">"
          + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>Book</dc:title><dc:publisher>Press</dc:publisher></metadata>"
          + "<manifest><item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>"
          + "<item id=\"c1\" href=\"text/ch1.xhtml\" media-type=\"application/xhtml+xml\"/>"
          + "<item id=\"c2\" href=\"text/ch2.xhtml\" media-type=\"application/xhtml+xml\"/>"
          + "<item id=\"css\" href=\"style.css\" media-type=\"text/css\"/></manifest>"
          + "<spine><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>"},
      {"OEBPS/nav.xhtml", "<?xml version=\"1.0\"?><html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\"><body>"
          + "<nav epub:type=\"toc\"><ol><li><a href=\"text/ch1.xhtml\">One</a><ol><li><a href=\"text/ch2.xhtml#notes\">Notes</a></li></ol></li></ol></nav></body></html>"},
      {"OEBPS/text/ch1.xhtml", "<html><head><title>1</title></head><body><p>Text<a href=\"ch2.xhtml#n1\">1)</a></p></body></html>"},
      {"OEBPS/text/ch2.xhtml", "<html><head><title>2</title></head><body><h1 id=\"notes\">Notes</h1>"
          + "<p><a id=\"n1\">1)</a> The first note.</p><aside id=\"n2\"><p>Second note.</p></aside></body></html>"},
      {"OEBPS/style.css", "p { page-break-before: always; page-break-after: avoid; font-size: 24pt; }"},
    };
    // Try-with-resources closes the stream, which writes the zip's central directory; without it
    // the archive could not be read.
    try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(epub))) {
      for (String[] entry : entries) {
        zip.putNextEntry(new java.util.zip.ZipEntry(entry[0]));
        zip.write(entry[1].getBytes(java.nio.charset.StandardCharsets.UTF_8));
        zip.closeEntry();
      }
    }
    return epub;
  }

  @Test
  public void epubIsUnzippedParsedAndItsCssRewrittenAndFootnotesFound() throws Throwable {
    module("RNComicReaderViewManager"); // the reader package sets up its storage
    File epub = makeEpub(app.getCacheDir());
    List<Integer> progress = new ArrayList<>();
    EpubBookDataSource book = new EpubBookDataSource();
    // loadData returns 0 on success. Progress fractions are scaled by one million into ints, so
    // the final value 1000000 means 1.0 was reported.
    assertEquals(0, book.loadData(epub.getPath(), new OpenViewProgressUpdater(p -> { progress.add((int) (p * 1000000)); return kotlin.Unit.INSTANCE; })));
    assertFalse(progress.isEmpty());
    assertEquals(1000000, (int) progress.get(progress.size() - 1));
    // The data directory is named after the file without its extension: "book.epub" becomes
    // "book", while "plain" below keeps its full name.
    assertEquals(new File(com.jalvinor.reader.core.extension.StorageHelper.getBookDataDirectoryStore(), "book").getPath(), book.getDataPath());

    assertEquals(2, book.getNumSpines());
    assertEquals("text/ch2.xhtml", book.getSpine(1).getContentsSrc());
    // Looking up a spine by a file path under its base URL returns that spine, here index 1.
    assertEquals(1, book.getSpineFromFilePath(new File(book.getSpine(1).getBaseUrl(), "ch2.xhtml").getPath()).getIndex());
    // The nav points are flattened in document order: "One", then its nested "Notes", which is
    // level 1 and points to spine 1 at anchor "notes".
    assertEquals(2, book.getNavPoints().size());
    EpubNavPoint notes = book.getNavPoints().get(1);
    assertEquals("Notes", notes.getLabel());
    assertEquals(1, notes.getSpineIndex());
    assertEquals("notes", notes.getAnchor());
    assertEquals(1, notes.getLevel());
    assertEquals(1, book.getSpine(1).getNavPointCount());

    File css = new File(new File(book.getDataPath(), "extracted/OEBPS"), "style.css");
    String rewritten = new String(java.nio.file.Files.readAllBytes(css.toPath()));
    assertTrue(rewritten, rewritten.contains("-webkit-column-break-before: always"));
    assertTrue(rewritten, rewritten.contains("font-size: 2.000em"));
    // The page-break properties become -webkit-column-break ones with their values kept, and 24pt
    // becomes 2.000em; the output ends with a newline.
    assertEquals("p { -webkit-column-break-before: always; -webkit-column-break-after: avoid; font-size: 2.000em; }\n", rewritten);
    // The original stylesheet is kept beside the rewritten one, under the backup suffix.
    assertTrue(new File(css.getPath() + ".ridibackup").exists());

    EpubFootnoteManager footnotes = new EpubFootnoteManager(book);
    // n1 is an anchor in another file, so its text is the paragraph's remaining text, typed EPUB2.
    // n2 is an aside, typed EPUB3. An id present in neither form gives null.
    EpubFootnote epub2 = footnotes.getFootnote(1, "n1", null, null);
    assertEquals("1)", epub2.getTitle());
    assertEquals("The first note.", epub2.getText());
    assertEquals(EpubFootnote.FootnoteType.EPUB2, epub2.getType());
    EpubFootnote epub3 = footnotes.getFootnote(1, "n2", "2", null);
    assertEquals("Second note.", epub3.getText());
    assertEquals(EpubFootnote.FootnoteType.EPUB3, epub3.getType());
    assertEquals(null, footnotes.getFootnote(1, "missing", null, null));

    // A path with no file behind it makes loadData return 1.
    assertEquals(1, new EpubBookDataSource().loadData(new File(app.getCacheDir(), "none.epub").getPath(), new OpenViewProgressUpdater(p -> kotlin.Unit.INSTANCE)));
    File plain = new File(app.getCacheDir(), "plain");
    assertTrue(epub.renameTo(plain));
    EpubBookDataSource plainBook = new EpubBookDataSource();
    assertEquals(0, plainBook.loadData(plain.getPath(), new OpenViewProgressUpdater(p -> kotlin.Unit.INSTANCE)));
    assertEquals(new File(com.jalvinor.reader.core.extension.StorageHelper.getBookDataDirectoryStore(), "plain").getPath(), plainBook.getDataPath());
  }

  /** Calls a module method whose promise the page's answers settle later. */
  private static JsSide.Result start(NativeModule module, String method, Object... args) throws Throwable {
    JsSide.Result result = new JsSide.Result();
    Object[] all = java.util.Arrays.copyOf(args, args.length + 1);
    all[args.length] = result;
    JsSide.call(module, method, all);
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    return result;
  }

  private static ScriptRecordingWebView page(android.webkit.WebView view) {
    return (ScriptRecordingWebView) org.robolectric.shadow.api.Shadow.extract(view);
  }

  /** The page finished loading its spine, as the WebView tells its client. */
  private static void finish(android.webkit.WebView view) {
    // Fires onPageFinished with the base URL of the view's last loadDataWithBaseURL, as the
    // WebView does when a spine finishes loading.
    page(view).getWebViewClient().onPageFinished(view, page(view).getLastLoadDataWithBaseURL().baseUrl);
  }

  /** The page's script calls the Kotlin side's JavaScript interface `inApp`. */
  private static void inApp(android.webkit.WebView view, String method, Object... args) throws Exception {
    // Matches the interface method by name and argument count via reflection; setAccessible allows
    // non-public classes. The main looper is idled after the call so that work it posts runs
    // before the test checks results.
    Object inApp = page(view).getJavascriptInterface("inApp");
    for (java.lang.reflect.Method m : inApp.getClass().getDeclaredMethods()) {
      if (m.getName().equals(method) && m.getParameterCount() == args.length) {
        m.setAccessible(true);
        m.invoke(inApp, args);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("no inApp." + method);
  }

  /** The paginator's WebView sits in the reader view itself, the shown one inside the reader layout. */
  private static android.webkit.WebView webView(View reader, boolean paging) {
    for (android.webkit.WebView view : find(reader, android.webkit.WebView.class, new ArrayList<>())) {
      // The paging WebView is a direct child of the reader, and the shown one sits deeper in the
      // layout; the flag picks which of the two to return.
      if ((view.getParent() == reader) == paging) return view;
    }
    throw new AssertionError("no " + (paging ? "paging" : "shown") + " web view");
  }

  /** The paginator measures a spine: its nav points' page offsets, then its page count. */
  private static void paginate(View reader, int pageCount, Integer... navPointOffsets) throws Exception {
    // For example, paginate(reader, 2, 0) reports a nav point at page offset 0, then a count of
    // two pages, for the spine the paginator is loading.
    android.webkit.WebView paging = webView(reader, true);
    finish(paging);
    for (int offset : navPointOffsets) inApp(paging, "pageOffsetOfAnchor", offset);
    inApp(paging, "calcPageCount", pageCount);
  }

  /** The page is idle after a render that the Kotlin side waits for under a key. */
  private static void idle(android.webkit.WebView view, int spineIndex) throws Exception {
    // Scans the scripts from newest to oldest for the latest one that calls inApp.onWebViewIdle.
    // It passes back the key found between ", '" and "');" in that script. If no such script
    // exists, it does nothing.
    List<String> scripts = page(view).scripts;
    for (int i = scripts.size() - 1; i >= 0; i--) {
      String script = scripts.get(i);
      if (script.contains("inApp.onWebViewIdle")) {
        inApp(view, "onWebViewIdle", spineIndex, script.substring(script.indexOf(", '") + 3, script.indexOf("');")));
        return;
      }
    }
  }

  private static String lastScript(android.webkit.WebView view) {
    List<String> scripts = page(view).scripts;
    return scripts.get(scripts.size() - 1);
  }

  @Test
  public void epubOpensPaginatesAndGoesToPagesLocationsAnchorsAndFootnotes() throws Throwable {
    File epub = makeEpub(app.getCacheDir());
    NativeModule module = module("RNEpubReaderViewManager");
    View reader = createView("RNEpubReaderView", 3, JavaOnlyMap.of(
        "source", JavaOnlyMap.of("path", epub.getPath()), "viewMode", "single-page", "pageEffect", "none"));
    activity.setContentView(reader);
    // Opening is asynchronous; the reader reports both the opened book and its canvas size before
    // paging starts.
    waitUntil(() -> js.eventNames.contains("onOpen") && js.eventNames.contains("onCanvasSize"));
    assertTrue(js.last("onOpen").getBoolean("isSuccess"));
    assertEquals(2, js.last("onParsingDone").getInt("spineCount"));
    assertTrue(js.eventNames.contains("onParsingProgress"));

    // The paginator loads each spine with the reader script; the first one counted shows the book.
    android.webkit.WebView paging = webView(reader, true);
    String spine = page(paging).getLastLoadDataWithBaseURL().data;
    assertTrue(spine, spine.contains("var reader") && spine.contains("<a href=\"ch2.xhtml#n1\">"));
    // Spine 0 has two pages, with nav point "One" at offset 0; as the first spine counted, it lets
    // the shown view load the book.
    paginate(reader, 2, 0);
    android.webkit.WebView shown = webView(reader, false);
    String text = new File(new File((String) call(module, "getDataPath"), "book"), "extracted/OEBPS/text").getPath();
    // The base URL is the extracted text directory with a trailing slash, so the chapters'
    // relative links resolve there.
    assertEquals("file:" + text + "/", page(shown).getLastLoadDataWithBaseURL().baseUrl);
    waitUntil(() -> js.eventNames.contains("onReady"));
    assertEquals(1, js.last("onReady").getInt("currentPage"));
    assertEquals("One", js.last("onReady").getString("chapter"));
    finish(shown); // the page restores the location it was opened at
    // A location offset of -1 is what the page answers here; the reader still settles on page 1.
    page(shown).answer("getOffsetFromNodeLocation", "-1");
    inApp(shown, "onWebViewIdle", 0, "");
    assertEquals(1, js.last("onPage").getInt("currentPage"));
    // Spine 1 adds three pages, with "Notes" at offset 1. Spine 0 holds pages 1–2 and spine 1
    // pages 3–5, so the total is 5, and Notes lands on page 3 + 1 = 4.
    paginate(reader, 3, 1);
    assertEquals(5, js.last("onPagingDone").getInt("pageCount"));
    JavaOnlyArray toc = stubs.reactnative.ShadowWritableNativeArray.of((com.facebook.react.bridge.ReadableArray) call(module, "getTocItems", 3));
    assertEquals("Notes", toc.getMap(1).getString("title"));
    assertEquals(4, toc.getMap(1).getInt("page"));

    // Page 4 is in the second spine: it loads, the script shows the page and tells when it is idle.
    assertEquals(true, call(module, "goToPage", 3, 4));
    finish(shown);
    // Page 4 is offset 1 within spine 1, so the script scrolls the loaded spine to page index 1.
    assertTrue(page(shown).scripts.toString(), page(shown).scripts.contains("reader.scrollToPage(1)"));
    inApp(shown, "onWebViewIdle", 1, "");
    assertEquals(4, js.last("onPage").getInt("currentPage"));
    page(shown).answer("getCurrentNodeLocation", "\"3#2\"");
    // The location is the spine index 1, then offset 1 of 3 pages as 0.333333, then the node
    // location the page answered, "3#2".
    assertEquals("1:0.333333#3#2", call(module, "getLocation", 3));
    assertEquals("Notes", call(module, "getChapterTitle", 3));

    // Back to a location of the first spine, then to an anchor of the second.
    assertEquals(true, call(module, "goToLocation", 3, "0:0.500000#-1#-1"));
    finish(shown);
    inApp(shown, "onWebViewIdle", 0, "");
    assertEquals(2, js.last("onPage").getInt("currentPage"));
    JsSide.Result anchor = start(module, "goToAnchor", 3, 1, "notes");
    finish(shown);
    page(shown).answer("reader.init", "null");
    // The page answers anchor offset 2 within spine 1, giving page 3 + 2 = 5 once the page reports
    // idle under its key.
    page(shown).answer("getOffsetFromAnchor('notes')".replace('\'', '"'), "2");
    idle(shown, 1);
    assertEquals(true, anchor.value);
    assertEquals(5, js.last("onPage").getInt("currentPage"));
    JsSide.Result toLink = start(module, "goToLink", 3, JavaOnlyMap.of("href", "file://" + text + "/ch2.xhtml#notes",
        "anchorRects", new JavaOnlyArray(), "isFootnote", false));
    // A same-book link to "notes" gets offset 0 here, so spine 1's first page, page 3, is shown.
    page(shown).answer("getOffsetFromAnchor(\"notes\")", "0");
    idle(shown, 1);
    assertEquals(true, toLink.value);
    assertEquals(3, js.last("onPage").getInt("currentPage"));
    assertEquals("One", call(module, "getChapterTitle", 3)); // before the second spine's first nav point

    // A footnote link gives its footnote (epub2: an anchor of another file; epub3: an aside) and a popover.
    JavaOnlyMap link = JavaOnlyMap.of("href", "file://" + text + "/ch2.xhtml#n1", "anchorRects", new JavaOnlyArray(),
        "isFootnote", true);
    ReadableMap footnote = ShadowWritableNativeMap.of((ReadableMap) call(module, "getFootnote", 3, link, 100));
    assertEquals("The first note.", footnote.getString("text"));
    assertEquals("epub2", footnote.getString("type"));
    assertEquals("epub3", ShadowWritableNativeMap.of((ReadableMap) call(module, "getFootnote", 3, JavaOnlyMap.of("href",
        "file://" + text + "/ch2.xhtml#n2", "anchorRects", new JavaOnlyArray(), "title", "2", "isFootnote", true), 100)).getString("type"));
    // Handling a footnote link adds one popover view to the reader instead of navigating.
    assertEquals(true, call(module, "handleLink", 3, link));
    assertEquals(1, find(reader, com.jalvinor.reader.epub.core.EpubFootnotePopoverView.class, new ArrayList<>()).size());

    // An external link opens the browser.
    assertEquals(true, call(module, "handleLink", 3, JavaOnlyMap.of("href", "https://example.com/a", "anchorRects", new JavaOnlyArray(),
        "isFootnote", false)));
    // The browser intent carries the external URL as its data.
    assertEquals("https://example.com/a", org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getDataString());

    // A new size repaginates the book, and the history of the old pages goes.
    assertEquals(true, call(module, "pushHistory", 3, 2));
    // Halving the height triggers repagination, which drops the history entry pushed just before.
    reader.layout(0, 0, reader.getWidth(), reader.getHeight() / 2);
    assertEquals(false, call(module, "canHistoryBack", 3));
  }

  /** Opens the made epub in a reader view and lets the paginator count both spines. */
  private View openEpub(int tag, String viewMode) throws Exception {
    // Both spines are counted as in the previous test, so the book has 2 + 3 = 5 pages.
    View reader = createView("RNEpubReaderView", tag, JavaOnlyMap.of(
        "source", JavaOnlyMap.of("path", makeEpub(app.getCacheDir()).getPath()), "viewMode", viewMode));
    activity.setContentView(reader);
    waitUntil(() -> js.eventNames.contains("onOpen") && js.eventNames.contains("onCanvasSize"));
    paginate(reader, 2, 0);
    paginate(reader, 3, 1);
    return reader;
  }

  @Test
  public void epubTellsJsOfLinksPreviewsStylesAndAnswersFontsWebViewVersionAndPaths() throws Throwable {
    android.content.pm.PackageInfo webViewPackage = new android.content.pm.PackageInfo();
    // The WebView package's long version code comes back from the module as the string "123456".
    webViewPackage.setLongVersionCode(123456L);
    org.robolectric.shadows.ShadowWebView.setCurrentWebViewPackage(webViewPackage);
    NativeModule module = module("RNEpubReaderViewManager");
    assertEquals("123456", call(module, "getSystemWebViewVersion"));
    List<Object> fonts = stubs.reactnative.ShadowWritableNativeArray.of(
        (com.facebook.react.bridge.ReadableArray) call(module, "getAvailableFonts")).toArrayList();
    assertTrue(fonts.toString(), fonts.contains(new android.webkit.WebView(app).getSettings().getStandardFontFamily()));
    // Both reader modules answer with the same temporary data directory.
    assertEquals(call(module("RNComicReaderViewManager"), "getTemporaryDataPath"), call(module, "getTemporaryDataPath"));

    // A tap on the page asks the script for the link under the finger; JS hears of it.
    View reader = openEpub(4, "single-page");
    android.webkit.WebView shown = webView(reader, false);
    long now = android.os.SystemClock.uptimeMillis();
    // A down and an up at the same point, 50 ms apart, form a tap; the reader then asks the page
    // for the link under it.
    shown.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
    shown.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    // The page's answer is a JSON string literal wrapping the link object. The onLink event adds
    // isExternal, which is false for this file link.
    page(shown).answer("getLink", org.json.JSONObject.quote(
        "{\"href\":\"file:///book/ch2.xhtml#n1\",\"anchorRects\":[],\"title\":null,\"isFootnote\":true}"));
    JavaOnlyMap link = js.last("onLink");
    assertEquals("file:///book/ch2.xhtml#n1", link.getString("href"));
    assertTrue(link.getBoolean("isFootnote") && !link.getBoolean("isExternal") && link.isNull("title"));

    // A style preview restyles the shown page; cancelling it restores the style once.
    JavaOnlyMap typoStyle = JavaOnlyMap.of("font", "original", "fontSize", 30.0, "textAlign", "justify", "lineHeight", 1.5,
        "paragraphSpacing", 0.0, "contentsInsets", JavaOnlyMap.of("left", 0.0, "top", 0.0, "right", 0.0, "bottom", 0.0), "contentsGap", 0.0);
    // Previewing injects a style for the given typography into the shown page; the script must
    // carry the 30.0px size and the justify alignment.
    assertEquals(true, call(module, "preview", 4, JavaOnlyMap.of("typoStyle", typoStyle)));
    assertTrue(lastScript(shown), lastScript(shown).contains("font-size: 30.0px") && lastScript(shown).contains("text-align: justify"));
    assertEquals(true, call(module, "cancelPreview", 4));
    assertTrue(js.eventNames.contains("onCancelPreview"));
    // Cancelling reapplies the page's style through changePageSizeWithStyle without the previewed
    // size. A second cancel resolves false, as no preview is left.
    assertTrue(lastScript(shown), lastScript(shown).startsWith("reader.changePageSizeWithStyle") && !lastScript(shown).contains("30.0px"));
    assertEquals(false, call(module, "cancelPreview", 4));
  }

  @Test
  public void epubInScrollModePushesTheNextSpineUnderASpinnerAndASnapshotThatBothHideOnceItShows() throws Throwable {
    View reader = openEpub(5, "scroll");
    android.webkit.WebView shown = webView(reader, false);
    finish(shown);
    page(shown).answer("getOffsetFromNodeLocation", "-1");
    inApp(shown, "onWebViewIdle", 0, "");
    // Lets the first spine settle for 100 ms of looper time before scrolling.
    org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);

    // The scroll comes to rest past the end of the first spine: the second one is pushed in.
    shown.scrollTo(0, 5_000);
    org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
    // While the next spine loads, a snapshot image and a spinner cover the page.
    ImageView snapshot = reader.findViewById(com.jalvinor.reader.epub.R.id.snapshot_view);
    View spinner = reader.findViewById(com.jalvinor.reader.epub.R.id.scroll_spinner);
    assertEquals(View.VISIBLE, snapshot.getVisibility());
    assertNotNull(snapshot.getDrawable());
    finish(shown);
    idle(shown, 1);
    // After the next spine reports idle and two seconds pass, the snapshot is hidden and its
    // bitmap released, and the spinner is hidden.
    org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    assertEquals(View.GONE, snapshot.getVisibility());
    assertEquals(null, ((android.graphics.drawable.BitmapDrawable) snapshot.getDrawable()).getBitmap());
    assertEquals(View.INVISIBLE, spinner.getVisibility());

    // The down key scrolls the page a little way, and the scroll comes to rest.
    int top = shown.getScrollY();
    reader.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_DOWN));
    waitUntil(() -> shown.getScrollY() > top);
    // The scroll animation runs in real time, so the position is sampled 300 ms apart, idling the
    // looper each time, until two samples match or five seconds pass.
    long end = System.currentTimeMillis() + 5_000;
    int rest;
    do {
      rest = shown.getScrollY();
      Thread.sleep(300);
      org.robolectric.shadows.ShadowLooper.idleMainLooper();
    } while (shown.getScrollY() != rest && System.currentTimeMillis() < end);
    assertEquals(rest, shown.getScrollY());
  }
}
