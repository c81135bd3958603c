/*
 * Client-side singleton holding the research ids from the last sync; it starts empty and the
 * setter stores a copy of the given set.
 */
package com.welradex.isthisindustry.common.payload.research;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public enum ResearchDataClient_research {
    INSTANCE;

    private Set<String> researches = Collections.emptySet();

    public Set<String> getResearches() {
        return researches;
    }

    public void setResearches(Set<String> researches) {
        this.researches = new HashSet<>(researches);
    }
}
