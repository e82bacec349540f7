#!/usr/bin/perl
# Rewrites the Android support-library names in the given .class files to their AndroidX names,
# as the Android build's Jetifier does for a library still built against the support library
# (SmartRefreshLayout 2.x on Maven Central). Only CONSTANT_Utf8 entries change; the rest of each
# class file is copied as it is.
use strict;
use warnings;

my @map = (
    ['android/support/annotation/', 'androidx/annotation/'],
    ['android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'],
    ['android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'],
    ['android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'],
    ['android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'],
    ['android/support/v4/view/', 'androidx/core/view/'],
    ['android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'],
    ['android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'],
);

for my $file (@ARGV) {
    open(my $in, '<:raw', $file) or die "$file: $!";
    my $data = do { local $/; <$in> };
    close $in;
    next unless index($data, 'android/support/') >= 0;
    my $out = substr($data, 0, 10);
    my $count = unpack('n', substr($data, 8, 2));
    my $pos = 10;
    for (my $i = 1; $i < $count; $i++) {
        my $tag = ord(substr($data, $pos, 1));
        if ($tag == 1) {
            my $len = unpack('n', substr($data, $pos + 1, 2));
            my $s = substr($data, $pos + 3, $len);
            for my $m (@map) {
                my ($from, $to) = @$m;
                $s =~ s/\Q$from\E/$to/g;
            }
            $out .= chr(1) . pack('n', length($s)) . $s;
            $pos += 3 + $len;
            next;
        }
        my $size = ($tag == 5 || $tag == 6) ? 8
                 : ($tag == 7 || $tag == 8 || $tag == 16 || $tag == 19 || $tag == 20) ? 2
                 : ($tag == 15) ? 3
                 : 4;
        $out .= substr($data, $pos, 1 + $size);
        $pos += 1 + $size;
        $i++ if $tag == 5 || $tag == 6;
    }
    $out .= substr($data, $pos);
    open(my $o, '>:raw', $file) or die "$file: $!";
    print $o $out;
    close $o;
}
