/*
 * Filter that combines a list of Filters under a description. A node matches only when every
 * filter matches. collectInto lets each filter add to one shared list in order, and collectAll
 * merges each filter's results into a set.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CompositeFilter implements Filter {
  public final String description;
  public final List filters;

  public CompositeFilter(String description, List filters) {
    this.filters = filters;
    this.description = description;

    filters.size();
    CollectionUtil.copyOf(filters).size();
  }

  @Override
  public final boolean matches(Node node) {
    // Calling getClass makes a null node fail at once with NullPointerException.
    node.getClass();
    List filters = this.filters;
    // An empty list matches every node; otherwise the first failing filter stops the loop.
    if (!filters.isEmpty()) {
      Iterator it = filters.iterator();
      while (it.hasNext()) {
        if (!FilterUtils.matches((Filter) it.next(), node)) {
          return false;
        }
      }
    }
    return true;
  }

  @Override
  public final void collectInto(Node node, ArrayList to) {
    node.getClass();
    for (Filter filter : (List<Filter>) this.filters) {
      FilterUtils.addTo(filter, node, to);
    }
  }

  @Override
  public final Collection collectAll(Node node, Function1 chooser) {
    node.getClass();
    // A HashSet merges items returned by several filters into one and keeps no order.
    AbstractCollection collection = new HashSet<>();
    for (Filter filter : (List<Filter>) this.filters) {
      collection.addAll(filter.collectAll(node, chooser));
    }
    return collection;
  }

  @Override
  public final String toString() {
    return this.description;
  }
}
