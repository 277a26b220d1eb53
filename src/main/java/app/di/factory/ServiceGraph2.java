package app.di.factory;

/**
 * Graph of 61 bindings, each a SwitchingProvider chosen by index. The field number does not equal
 * the index, so look up the index in the constructor rather than guessing it from the name.
 */
public final class ServiceGraph2
        implements nz.e_2,
                rz.a_2 {

    public final ServiceGraph parent;

    public final y5.k0_2 module;

    public final sz.c_2 binding1;

    public final SwitchingProvider binding2;

    public final SwitchingProvider binding3;

    public final SwitchingProvider binding4;

    public final sz.c_2 binding5;

    public final sz.c_2 binding6;

    public final sz.c_2 binding7;

    public final sz.c_2 binding8;

    public final sz.c_2 binding9;

    public final sz.c_2 timelineInviewTracker;

    public final sz.c_2 binding11;

    public final sz.c_2 binding12;

    public final sz.c_2 binding13;

    public final sz.c_2 binding14;

    public final sz.c_2 binding15;

    public final sz.c_2 binding16;

    public final sz.c_2 binding17;

    public final SwitchingProvider binding18;

    public final SwitchingProvider binding19;

    public final SwitchingProvider binding20;

    public final SwitchingProvider binding21;

    public final SwitchingProvider binding22;

    public final SwitchingProvider binding23;

    public final SwitchingProvider binding24;

    public final SwitchingProvider binding25;

    public final SwitchingProvider binding26;

    public final SwitchingProvider binding27;

    public final SwitchingProvider binding28;

    public final SwitchingProvider binding29;

    public final SwitchingProvider binding30;

    public final SwitchingProvider binding31;

    public final SwitchingProvider binding32;

    public final SwitchingProvider binding33;

    public final SwitchingProvider binding34;

    public final SwitchingProvider binding35;

    public final SwitchingProvider binding36;

    public final sz.c_2 binding37;

    public final SwitchingProvider binding38;

    public final SwitchingProvider binding39;

    public final SwitchingProvider binding40;

    public final SwitchingProvider binding41;

    public final SwitchingProvider binding42;

    public final SwitchingProvider binding43;

    public final SwitchingProvider binding44;

    public final SwitchingProvider binding45;

    public final SwitchingProvider binding46;

    public final SwitchingProvider binding47;

    public final SwitchingProvider binding48;

    public final SwitchingProvider binding49;

    public final sz.c_2 binding50;

    public final sz.c_2 binding51;

    public final SwitchingProvider binding52;

    public final SwitchingProvider binding53;

    public final SwitchingProvider binding54;

    public final SwitchingProvider binding55;

    public final SwitchingProvider binding56;

    public final SwitchingProvider binding57;

    public final SwitchingProvider binding58;

    public final sz.c_2 binding59;

    public final sz.c_2 binding60;

    public final sz.c_2 binding61;

    /**
     * scope is passed to every provider but not stored; module is the only extra state kept. Each
     * provider receives this before all fields are assigned, so a get() run during construction
     * could see later fields still null.
     */
    public ServiceGraph2(final ServiceGraph parent, final ScopeComponent scope,
            final y5.k0_2 module) {
        this.parent = parent;
        this.module = module;
        // binding1 uses index 1 and binding2 uses index 0. Fields and indexes are deliberately not
        // in step. Across all fields, indexes 0 to 60 are each used exactly once.
        this.binding1 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 1));
        this.binding2 = new SwitchingProvider(parent, scope, this, 0);
        this.binding3 = new SwitchingProvider(parent, scope, this, 2);
        this.binding4 = new SwitchingProvider(parent, scope, this, 3);
        // Fields typed sz.c_2 are wrapped by sz.a_2.a or sz.d_2.a. Fields typed SwitchingProvider
        // are held bare. Changing a binding's wrapper means changing its field type too.
        this.binding5 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 5));
        this.binding6 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 8));
        this.binding7 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 7));
        this.binding8 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 6));
        this.binding9 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 9));
        this.timelineInviewTracker = sz.a_2.a(new SwitchingProvider(parent, scope, this, 10));
        this.binding11 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 11));
        this.binding12 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 13));
        this.binding13 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 12));
        this.binding14 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 15));
        this.binding15 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 16));
        this.binding16 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 14));
        this.binding17 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 17));
        // binding18 takes index 4, which falls between indexes used much earlier. Keep this
        // pairing if indexes are renumbered.
        this.binding18 = new SwitchingProvider(parent, scope, this, 4);
        this.binding19 = new SwitchingProvider(parent, scope, this, 18);
        this.binding20 = new SwitchingProvider(parent, scope, this, 19);
        this.binding21 = new SwitchingProvider(parent, scope, this, 20);
        this.binding22 = new SwitchingProvider(parent, scope, this, 21);
        this.binding23 = new SwitchingProvider(parent, scope, this, 22);
        this.binding24 = new SwitchingProvider(parent, scope, this, 23);
        this.binding25 = new SwitchingProvider(parent, scope, this, 24);
        this.binding26 = new SwitchingProvider(parent, scope, this, 25);
        this.binding27 = new SwitchingProvider(parent, scope, this, 26);
        this.binding28 = new SwitchingProvider(parent, scope, this, 27);
        this.binding29 = new SwitchingProvider(parent, scope, this, 28);
        this.binding30 = new SwitchingProvider(parent, scope, this, 29);
        this.binding31 = new SwitchingProvider(parent, scope, this, 30);
        this.binding32 = new SwitchingProvider(parent, scope, this, 31);
        this.binding33 = new SwitchingProvider(parent, scope, this, 32);
        this.binding34 = new SwitchingProvider(parent, scope, this, 33);
        this.binding35 = new SwitchingProvider(parent, scope, this, 34);
        this.binding36 = new SwitchingProvider(parent, scope, this, 35);
        // binding37 uses index 37 and binding38 uses index 36: a swapped pair.
        this.binding37 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 37));
        this.binding38 = new SwitchingProvider(parent, scope, this, 36);
        this.binding39 = new SwitchingProvider(parent, scope, this, 38);
        this.binding40 = new SwitchingProvider(parent, scope, this, 39);
        this.binding41 = new SwitchingProvider(parent, scope, this, 40);
        this.binding42 = new SwitchingProvider(parent, scope, this, 41);
        this.binding43 = new SwitchingProvider(parent, scope, this, 42);
        this.binding44 = new SwitchingProvider(parent, scope, this, 43);
        this.binding45 = new SwitchingProvider(parent, scope, this, 44);
        this.binding46 = new SwitchingProvider(parent, scope, this, 45);
        this.binding47 = new SwitchingProvider(parent, scope, this, 46);
        this.binding48 = new SwitchingProvider(parent, scope, this, 47);
        this.binding49 = new SwitchingProvider(parent, scope, this, 48);
        // binding50 and binding51 take indexes 50 and 51, and binding52 takes 49.
        this.binding50 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 50));
        this.binding51 = sz.a_2.a(new SwitchingProvider(parent, scope, this, 51));
        this.binding52 = new SwitchingProvider(parent, scope, this, 49);
        this.binding53 = new SwitchingProvider(parent, scope, this, 52);
        this.binding54 = new SwitchingProvider(parent, scope, this, 53);
        this.binding55 = new SwitchingProvider(parent, scope, this, 54);
        this.binding56 = new SwitchingProvider(parent, scope, this, 55);
        this.binding57 = new SwitchingProvider(parent, scope, this, 56);
        this.binding58 = new SwitchingProvider(parent, scope, this, 57);
        // The last three bindings are wrapped by sz.d_2.a instead of sz.a_2.a. Keep the wrapper as
        // is when moving one of them.
        this.binding59 = sz.d_2.a(new SwitchingProvider(parent, scope, this, 58));
        this.binding60 = sz.d_2.a(new SwitchingProvider(parent, scope, this, 59));
        this.binding61 = sz.d_2.a(new SwitchingProvider(parent, scope, this, 60));
    }
}
