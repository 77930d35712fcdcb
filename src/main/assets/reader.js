// The reader script that each spine page of the epub reader loads (EpubWebViewWrapper).
// It lays the page out in columns of the contents size (or as one long column in scroll mode)
// and answers the calls of the Kotlin side on the global object `reader`.
var reader = (function () {
  var state = { width: 0, height: 0, gap: 0, doublePage: false, scroll: false };

  function pageWidth() { return state.width + state.gap; }

  function layout() {
    var body = document.body;
    if (state.scroll) {
      body.style.webkitColumnWidth = '';
      body.style.height = '';
      return;
    }
    document.documentElement.style.height = state.height + 'px';
    body.style.margin = '0';
    body.style.height = state.height + 'px';
    body.style.webkitColumnWidth = state.width + 'px';
    body.style.webkitColumnGap = state.gap + 'px';
  }

  function offsetOfRect(rect) {
    if (state.scroll) return Math.round(rect.top + window.scrollY);
    return Math.floor((rect.left + window.scrollX) / pageWidth());
  }

  function textNodes() {
    var nodes = [];
    var walker = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT, null, false);
    while (walker.nextNode()) {
      if (walker.currentNode.nodeValue.trim().length > 0) nodes.push(walker.currentNode);
    }
    return nodes;
  }

  var content = {
    getOffsetFromAnchor: function (anchor) {
      var element = document.getElementById(anchor);
      return element ? offsetOfRect(element.getBoundingClientRect()) : -1;
    },
    getOffsetFromNodeLocation: function (nodeIndex, wordIndex) {
      var node = textNodes()[nodeIndex];
      if (!node) return -1;
      var range = document.createRange();
      range.selectNodeContents(node);
      return offsetOfRect(range.getBoundingClientRect());
    },
    getOffsetFromSerializedRange: function (serialized) {
      var parts = String(serialized).split('#');
      return content.getOffsetFromNodeLocation(parseInt(parts[0], 10), parseInt(parts[1] || '0', 10));
    },
    getCurrentNodeLocation: function () {
      var nodes = textNodes();
      for (var i = 0; i < nodes.length; i++) {
        var range = document.createRange();
        range.selectNodeContents(nodes[i]);
        var rect = range.getBoundingClientRect();
        if (state.scroll ? rect.bottom > 0 : rect.right > 0) return i + '#0';
      }
      return '-1#-1';
    },
    getLink: function (x, y) {
      var element = document.elementFromPoint(x, y);
      while (element && element.tagName !== 'A') element = element.parentElement;
      if (!element) return null;
      var rects = Array.prototype.map.call(element.getClientRects(), function (r) {
        return { left: r.left, top: r.top, right: r.right, bottom: r.bottom };
      });
      // An epub3 note reference gives its title; an epub2 one is a link whose text is a note number.
      var noteref = element.getAttribute('epub:type') === 'noteref';
      return { href: element.href, anchorRects: rects, title: noteref ? element.textContent : null,
               isFootnote: noteref || /^[0-9\[{()}\].\s\uc8fc]+$/.test(element.textContent) };
    },
    reviseImages: function () {
      Array.prototype.forEach.call(document.images, function (image) {
        image.style.maxWidth = state.width + 'px';
        image.style.maxHeight = state.height + 'px';
      });
    }
  };

  return {
    init: function (width, height, gap, doublePage, scroll, selected) {
      state = { width: width, height: height, gap: gap, doublePage: doublePage, scroll: scroll };
      layout();
    },
    calcPageForDoublePageMode: function (doublePage) { state.doublePage = doublePage; },
    calcPageCount: function () {
      if (!document.body || state.width <= 0) return -1;
      if (state.scroll) return 1;
      var count = Math.max(1, Math.ceil((document.body.scrollWidth + state.gap) / pageWidth()));
      return state.doublePage && count % 2 !== 0 ? count + 1 : count;
    },
    changePageSizeWithStyle: function (width, height, gap, css) {
      state.width = width; state.height = height; state.gap = gap;
      var style = document.getElementById('reader-style');
      if (style) style.textContent = css;
      layout();
    },
    scrollToPage: function (page) { window.scrollTo(page * pageWidth(), 0); },
    getContent: function () { return content; }
  };
})();
