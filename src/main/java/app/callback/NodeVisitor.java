/*
 * Callback interface whose visit method receives a RefreshKernel to act on.
 */
package app.callback;

import app.refresh.RefreshKernel;

public interface NodeVisitor {
    void visit(RefreshKernel kernel);
}
