/*
 * Stores the change-set list for IssueChangeSetsResponse and derives equality, hashing and text
 * from it alone; because null is refused on construction, those methods can dereference the field
 * freely.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class IssueChangeSetsResponseBase extends IssueChangeSetsResponse {
    private final List<IssueChangeSet> issueChangeSets;

    IssueChangeSetsResponseBase(List<IssueChangeSet> issueChangeSets) {
        if (issueChangeSets == null) {
            throw new NullPointerException("Null issueChangeSets");
        }
        this.issueChangeSets = issueChangeSets;
    }

    @Override
    @SerializedName("data")
    public List<IssueChangeSet> getIssueChangeSets() {
        return issueChangeSets;
    }

    @Override
    public String toString() {
        // An empty ArrayList prints as IssueChangeSetsResponse{issueChangeSets=[]}.
        return "IssueChangeSetsResponse{"
                + "issueChangeSets=" + issueChangeSets
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IssueChangeSetsResponse) {
            IssueChangeSetsResponse that = (IssueChangeSetsResponse) o;
            // Matches any IssueChangeSetsResponse through its getter, comparing the lists element
            // by element in order.
            return (this.issueChangeSets.equals(that.getIssueChangeSets()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The fixed seed and multiplier give 1000003, XORed with the list hash; an empty list
        // (hash 1) yields 1000002.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= issueChangeSets.hashCode();
        return h$;
    }

}
