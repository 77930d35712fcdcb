/*
 * Reports a tag cache event for a tag that was found but has no cache entry.
 */
package unnamed;

class MissingCacheEntry extends TagCacheEvent
{
    public MissingCacheEntry(DefaultPaths defaultPaths, HtmlChars chars, CacheListener listener)
    {
        super(defaultPaths,chars,listener,"missing cache entry for found tag");

    }
}
