/*
 * Defines nested callback interfaces for writing and reading named entries against byte arrays:
 * save takes a CommitListener and restore takes a PassiveChecker. Listeners open Sessions by key.
 * A Session stores named entries, literals and values and can open nested Sessions or Cursors.
 * Each of these levels has its own finish call.
 */
package codec;

import declarations.SourceInfo;

import entries.EntryKey;
import entries.EntryName;

import storage.StoreBackend;

import values.LiteralValue;

public interface SnapshotStore {

    interface CommitListener {
        void finish();

        Session openSession(EntryKey key, SourceInfo source);
    }

    /**
     * PassiveStrategy adds an index-based openSession next to the inherited key-based one, so
     * implementers must supply both.
     */
    interface PassiveStrategy extends CommitListener {
        Session openSession(int index, EntryKey key, SourceInfo source);
    }

    interface PassiveChecker {
        CommitListener listenerFor(EntryName name, String type, Object value);
        PassiveStrategy strategyFor(EntryName name, String type);
    }

    interface Session {
        void finish();
        void putEntry(EntryName name, EntryKey key, EntryName entry);
        void putLiteral(EntryName name, LiteralValue value);
        Cursor openCursor(EntryName name);
        void put(EntryName name, Object value);
        Session openSession(EntryName name, EntryKey key);
    }

    /**
     * A Cursor adds values without an EntryName, unlike Session, whose every put takes one.
     */
    interface Cursor {
        void finish();
        Session openSession(EntryKey key);
        void addLiteral(LiteralValue value);
        void add(Object value);
        void addEntry(EntryKey key, EntryName name);
    }

    String getId();

    StoreBackend getBackend();

    void save(CommitListener listener, byte[] buffer);

    void restore(PassiveChecker listener, byte[] buffer);

    EntryKey getStats();
}
