// Stand-in for a GMS internal result callback (closed): takes a result.
package listeners;

import provider.ResultHolder;

public interface SuccessListener {
    void setResult(ResultHolder result);
}
