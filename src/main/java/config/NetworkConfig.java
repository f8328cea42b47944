/*
 * Plain mutable beans, a group and its per-network entries, with getters and setters only; the
 * values come from whatever parses the remote config. Integer fields start at -1, so a value the
 * config never set reads as -1 rather than 0, and the networks list stays null until set.
 */
package config;

import java.util.List;

// One icon unit group of the remote icon config: its id, show cap, interval and the networks that fill it.
public class NetworkConfig {
    private String id;
    /**
     * -1 until set; this class gives the value no meaning and does no checking of its own.
     */
    private int maxCount = -1;
    private int intervalSeconds = -1;
    /**
     * Holds the very list passed to setNetworks, not a copy, so later changes to that list show
     * here.
     */
    private List<NetworkItem> networks;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getIntervalSeconds() {
        return intervalSeconds;
    }

    public void setIntervalSeconds(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    public List<NetworkItem> getNetworks() {
        return networks;
    }

    public void setNetworks(List<NetworkItem> networks) {
        this.networks = networks;
    }

    // One network's unit in a group: its unit id, network type, show cap and priority.
    public static class NetworkItem {
        private String id;
        /**
         * The network type as a free string; nothing here checks it against known networks.
         */
        private String type;
        private int maxCount = -1;
        /**
         * -1 until set; the ordering among items is left to whatever reads it.
         */
        private int priority = -1;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }
    }
}
